// Stand-in for ExoPlayer's LoadControl (2.4-era API; Maven Central serves only later, different
// versions): the type the player factory takes.
package com.google.android.exoplayer2;

public interface LoadControl {
}
