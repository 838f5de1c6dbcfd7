/*
 * Follows the Downtown upgrade through the market. Upgrade starts Inter by Intent. An unpaid
 * answer leaves Inter open and the bonus locked, while a paid one finishes Inter, saves hasBonus,
 * shows a toast and opens level 25 as Downtown's only unlocked level.
 */
package com.priridex.games.parkthatcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PurchaseTest extends GameTestBase {
	@Test
	public void upgradeStartsInterAndUnpaidLeavesTheBonusLocked() {
		start();
		tap(scene(), game.playTextureRegion);
		tap(scene(), game.bonusTextureRegion);
		tap(scene().getChildScene(), game.upgradeTextureRegion);
		// Robolectric records started activities instead of launching them, so the Intent is read
		// back and Inter is built from it.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Inter.class.getName(), intent.getComponent().getClassName());
		Inter inter = Robolectric.buildActivity(Inter.class, intent).setup().get();
		idle(0.1);
		// Unpaid, Inter stays open and nothing is saved.
		assertFalse(inter.isFinishing());
		assertFalse(Game.hasBonus);
		assertFalse(game.sm.settings.getBoolean("hasBonus", false));
		tap(scene().getChildScene(), game.closeTextureRegion);
		tap(scene(), game.bonusTextureRegion);
		assertNotNull(find(scene().getChildScene(), game.bonusBlockTextureRegion));
	}

	@Test
	public void purchaseSavesTheBonusAndOpensDowntownFrom25() {
		start();
		Inter inter = buyBonus();
		assertTrue(inter.isFinishing());
		assertTrue(Game.hasBonus);
		assertTrue(game.sm.settings.getBoolean("hasBonus", false));
		assertEquals("Purchase was successfully!", ShadowToast.getTextOfLatestToast());
		tap(scene(), game.bonusTextureRegion);
		assertFalse(scene().hasChildScene());
		// Downtown's first level is 25, and only that one is open after buying.
		assertEquals(25, game.sm.ls.levels[0].get(0).number);
		assertFalse(game.sm.ls.levels[0].get(0).isLocked);
		assertTrue(game.sm.ls.levels[0].get(1).isLocked);
	}
}
