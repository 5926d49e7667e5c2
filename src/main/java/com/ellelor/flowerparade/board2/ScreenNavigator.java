package com.ellelor.flowerparade.board2;

/**
 * Moves between the screens: a level by its index, the main menu and the level list. onLoaded is
 * called once the loading screen is done.
 */
public interface ScreenNavigator {
	void showLevel(int levelIndex);
	void onLoaded();
	void showMainMenu();
	void showLevelSelect();
}
