// Stand-in for the leaderboard and achievement service's delegate.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
