package com.ellelor.flowerparade.board2;

/**
 * Callbacks for a board animation; onStep receives a frame index.
 */
public interface BoardAnimator {
	void onStep(int frame);
	void onStart();
	void onPause();
	void onStop();
}
