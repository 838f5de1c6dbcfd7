// Stand-in for the service's Achievement: the stand-in keeps which ids are unlocked.
package com.openfeint.api.resource;

import java.util.HashSet;

public class Achievement {
	public static final HashSet<String> unlocked = new HashSet<String>();

	public final String resourceID;
	public boolean isUnlocked;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	public void load(LoadCB cb) {
		isUnlocked = unlocked.contains(resourceID);
		// Calls back at once, before load returns, where the service's load answers later over the
		// network.
		cb.onSuccess();
	}

	public void unlock(UnlockCB cb) {
		boolean newUnlock = unlocked.add(resourceID);
		isUnlocked = true;
		cb.onSuccess(newUnlock);
	}

	public abstract static class LoadCB {
		public abstract void onSuccess();
	}

	public abstract static class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);
	}
}
