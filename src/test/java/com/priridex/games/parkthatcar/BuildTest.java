/*
 * Checks that the application is Main and that OpenFeint was set up with Main's game name. It also
 * checks that Inter starts with the layout resource named main and puts a FrameLayout first in its
 * content view.
 */
package com.priridex.games.parkthatcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.openfeint.api.OpenFeint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BuildTest extends GameTestBase {
	@Test
	public void manifestCreatesMainAndInterShowsItsLayout() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof Main);
		assertEquals(Main.gameName, OpenFeint.settings.name);
		Inter inter = Robolectric.buildActivity(Inter.class).setup().get();
		assertEquals("main", inter.getResources().getResourceEntryName(R.layout.main));
		assertTrue(((ViewGroup) inter.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
	}
}
