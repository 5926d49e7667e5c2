/*
 * Shows a level's results as three rows, each with a star image next to a label. showResults fills
 * in the label texts and starts every star full at a score of 3. It takes away the second star
 * when the time goes over a limit of 30 per level depth, and the third star when any hint was
 * used. The score is returned and also kept in stars.
 */
package com.ellelor.flowerparade.board;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.models.Level;
import com.ellelor.flowerparade.f.TimeFormat;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class WinDialog extends Table {

	/**
	 * Holds the score from the last showResults call, and is 0 before the first one.
	 */
	public int stars = 0;

	private GameAssets board;

	private Image star1 = new Image();
	private Image star2 = new Image();
	private Image star3 = new Image();

	private Label titleLabel;
	private Label timeLabel;
	private Label hintsLabel;

	public WinDialog(GameAssets board) {
		this.board = board;

		titleLabel = new Label("", board.getSkin(), "label_dialog");
		timeLabel = new Label("", board.getSkin(), "label_dialog");
		hintsLabel = new Label("", board.getSkin(), "label_dialog");

		add(star1).a(48.0f).j(16.0f);
        add(titleLabel).a(8).i();
		add(star2).a(48.0f).j(16.0f);
        add(timeLabel).a(8).i();
		add(star3).a(48.0f).j(16.0f);
        add(hintsLabel).a(8).i();
	}

	public int showResults(float time_elapsed, Level current_level, int hints_used) {

		stars = 3;

		// time limit scales with the level depth
		int bronze = current_level.depth * 30;

		titleLabel.setText(board.getString("dialog_win_complete"));
		// The time label shows the limit, not the time taken: a depth of 4 passes 120 to
		// TimeFormat.formatTime.
		timeLabel.setText(board.getFormattedText("dialog_win_time", TimeFormat.formatTime(bronze)));
		hintsLabel.setText(board.getString("dialog_win_hints"));

		star1.setDrawable(board.getSkin().e("star_full"));
		star2.setDrawable(board.getSkin().e("star_full"));
		star3.setDrawable(board.getSkin().e("star_full"));

		// With a depth of 4 the limit is 120; a value of 130 from time_elapsed empties the second
		// star and lowers stars to 2.
		if(MathUtils.e(time_elapsed) > bronze) {
			star2.setDrawable(board.getSkin().e("star_empty"));
			stars--;
		}

		// Any hint use empties the third star, so the score is always 1, 2 or 3, and the first
		// star is always full.
		if(hints_used > 0) {
			star3.setDrawable(board.getSkin().e("star_empty"));
			stars--;
		}

		return stars;
	}
}
