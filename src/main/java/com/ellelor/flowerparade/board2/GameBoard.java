/*
 * Runs a pair-matching board in which cards of the same flower are dealt in pairs onto a layered
 * Board, and two matching top cards picked in turn are removed with a merge animation and a petal
 * effect. A refill is a chain of actions queued on the grid: scheduleRefill locks input,
 * addMissingPairs queues replacement pairs in spawnGroup, placeSpawnedTiles clears the board and
 * places them, and finishAction unlocks input. The listener hears onNoMoves when no top cards
 * match, onTurnEnd after a refill, and onBoardIdle once per level when grid and removedGroup are
 * both empty while input is unlocked.
 */
package com.ellelor.flowerparade.board2;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.board.Board;
import com.ellelor.flowerparade.board.Card;
import com.ellelor.flowerparade.board.Petal;
import com.ellelor.flowerparade.h.PetalPool;
import com.ellelor.flowerparade.h.TilePool;
import com.ellelor.flowerparade.models.Level;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

public class GameBoard implements Card.CardListener {

	private BoardListener listener;

	private GameAssets game;
	private TilePool tilePool;
	private PetalPool effectPool;
	private Random rand;

	private Board grid;
	private int rows, columns;

	/**
	 * Set by startLevel and cleared by the grid's act right after it reports onBoardIdle, so that
	 * call fires once per level.
	 */
	private boolean settling;
	/**
	 * True from scheduleRefill until finishAction runs; meanwhile picks are ignored and
	 * onBoardIdle is held back.
	 */
	private boolean inputLocked;
	private Group removedGroup, spawnGroup;
	private Group dropGroup;
	/**
	 * First card of a pending pair, or null when nothing is chosen.
	 */
	private Card selectedTile;

	/**
	 * Returns the grid's a() and b() values so the root reports what the grid reports.
	 */
	private Group root = new Group() {
		@Override
		public float a() {
			return grid.a();
		}

		@Override
		public float b() {
			return grid.b();
		}
	};

	/**
	 * Second step of a refill, run by the grid once the action queued in scheduleRefill completes.
	 */
	private Runnable refillAction = new Runnable() {
		@Override
		public void run() {
			addMissingPairs();
		}
	};

	/**
	 * Third step, run after the drop animations and the pause queued at the end of
	 * addMissingPairs.
	 */
	private Runnable matchAction = new Runnable() {
		@Override
		public void run() {
			placeSpawnedTiles();
		}
	};

	/**
	 * Last step of a refill: reopens input and ends the turn.
	 */
	private Runnable finishAction = new Runnable() {
		@Override
		public void run() {
			inputLocked = false;
			getListener().onTurnEnd();
		}
	};

	public GameBoard(BoardListener listener, final GameAssets game, int rows, int columns) {
		rand = new Random();
		settling = false;
		inputLocked = false;
		removedGroup = new Group();
		spawnGroup = new Group();
		dropGroup = new Group() {
			@Override
			public void act(float delta) {
				super.act(delta);
				// Free petals that have left the view
				for (Actor actor : dropGroup.getChildren()) {
					Petal petal = (Petal) actor;
					// A petal is returned to effectPool once its top edge is more than one world
					// height below the group's origin.
					if (petal.getY()+petal.getHeight() < -getStage().getViewport().getWorldHeight()) {
						petal.remove();
						effectPool.free(petal);
					}
				}
			}
		};

		selectedTile = null;

		this.game = game;
		this.listener = listener;
		this.rows = rows;
		this.columns = columns;
		effectPool = new PetalPool(game); // Petal effect pool
		tilePool = new TilePool(game);

		spawnGroup.b(false);

		grid = new Board(rows, columns) {
			@Override
			public void act(float delta) {
				super.act(delta);
				if (settling && !inputLocked && grid.getChildren().size == 0 && removedGroup.getChildren().size == 0) {
					settling = false;
					getListener().onBoardIdle();
				}
			}
		};

		// Adding order sets drawing order: spawned cards beneath the grid, then petals, then
		// removed cards on top.
		root.addActor(spawnGroup);
		root.addActor(grid);
		root.addActor(dropGroup);
		root.addActor(removedGroup);
	}

	private void removePair(final Card tile1, final Card tile2) {
		// Both cards travel to the midpoint of their o()/p() values; o() values of 100 and 300
		// give 200.
		final float avgOriginX = (tile1.o()+tile2.o())*0.5f;
		final float avgOriginY = (tile1.p()+tile2.p())*0.5f;

		resetTiles();

		for (Card tile : new Card[]{tile1, tile2}) {
			grid.removeCard(tile);
			// Removed cards live in removedGroup while they animate, which keeps the idle check
			// from firing until they are gone.
			removedGroup.addActor(tile);
			tile.addAction(Actions.a(Actions.a(avgOriginX, avgOriginY, 0.3f), Actions.a(tile.dropAnimation)));
		}

		// Add an effect on top of it
		Petal petal = (Petal) effectPool.obtain();
		petal.h();
		petal.b(tile1.a(), tile1.a());
		petal.reset();
		petal.d(avgOriginX, avgOriginY);
		petal.setTouchable(Touchable.disabled);
		dropGroup.addActor(petal);
		petal.addAction(Actions.a(Actions.a(0f), Actions.b(0.5f), Actions.b(1.0f, .2f), Actions.a(petal.onFinished)));
		// Only a board that still has cards can run out of moves; an emptied board is reported
		// through onBoardIdle instead.
		if (grid.getChildren().size > 0) {
			Array<Card[]> pairs = new Array<Card[]>();
			collectPairs(pairs);
			if (pairs.size == 0) {
				getListener().onNoMoves();
			}
		}
	}

	/**
	 * Only the top card of each cell can pair. Each flower with two or more top cards adds one
	 * pair of its first two, so three top roses still give a single pair.
	 */
	private void collectPairs(Array<Card[]> pairs) {
		HashMap<String, Array<Card>> tiles = new HashMap<String, Array<Card>>();

		// Group the top tiles by flower name
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				Card tile = grid.topCardAt(row, column);
				if (tile != null) {
					if (!tiles.containsKey(tile.flowerName)) {
						tiles.put(tile.flowerName, new Array<Card>());
					}
					tiles.get(tile.flowerName).add(tile);
				}
			}
		}

		// Collect the matching cards
		for (String key : tiles.keySet()) {
			if (tiles.get(key).size >= 2) {
				pairs.add(new Card[]{
					tiles.get(key).a(0),
					tiles.get(key).a(1)
				});
			}
		}
	}

	private BoardListener getListener() {
		return listener;
	}


	/**
	 * Hides hints on every card in the grid, not only on top cards.
	 */
	private void resetTiles() {
		for (Actor actor : grid.getChildren()) {
			((Card) actor).hideHint();
		}
	}

	public final Group getRootGroup() {
		return root;
	}

	@Override
	public void onCardPicked(Card tile) {
		// No pick counts while a refill holds input.
		if (tile == null || inputLocked) return;
		// Tap the same tile again, deselect
		if (tile.equals(selectedTile)) {
			tile.setSelected(false);
		}

		else {
			// Got nothing, this is the first tile
			if (selectedTile == null) {
				selectedTile = tile;
				selectedTile.setSelected(true);
				return;
			}
			// Selecting another flower, replace selection
			if (!selectedTile.isSameFlower(tile)) {
				selectedTile.setSelected(false);
				tile.setSelected(true);
				selectedTile = tile;
				return;
			}
			selectedTile.setSelected(false);
			removePair(selectedTile, tile);
		}
		selectedTile = null;
	}

	/**
	 * Flushes the previous level first: the large act steps run leftover spawn, removal and petal
	 * animations forward so they complete before the new deal.
	 */
	public void startLevel(Level level) {
		for (Actor actor : spawnGroup.getChildren()) {
			spawnGroup.addAction(Actions.a(((Card) actor).dropAnimation));
		}

		spawnGroup.act(60f);
		resetTiles();
		selectedTile = null;
		grid.clearBoard();
		// A refill queued before the restart must not re-deal the new board.
		grid.clearActions();
		grid.addAction(Actions.a(1f));
		removedGroup.act(60f);
		dropGroup.act(1000f);

		if (level == null) {
			return;
		}

		// Cards are dealt two at a time, so an odd total overshoots by one: depth 1 on a 3x3 board
		// gives 9 and deals 10 cards.
		int totalTiles = level.depth*rows*columns;
		while (totalTiles > 0) {
			String id = "";

			while (id.equals("")) {
				id = level.getNextFlowerId(game);
			}
			for (int i = 0; i < 2; i++) {
				Card tile = (Card) tilePool.obtain();
				tile.setFlowerName(id);
				tile.listener = this;
				Card below = null;
				int belowRow = -1, belowColumn = -1, iterations = 0;
				// A cell is accepted once its top card is absent, or is another flower below layer
				// depth-1; the -1 starting values force at least one draw.
				while (belowRow < 0 || belowRow > rows || belowColumn < 0 || belowColumn > columns ||
					(below != null && below.isSameFlower(tile)) || (below != null && below.layer >= level.depth-1)) {

					// After 100 draws the layer limit is dropped and any top card of another
					// flower is accepted.
					if (iterations > 100 && below != null && !below.isSameFlower(tile)) {
						break; // Just keep going
					}
					belowRow = rand.nextInt(rows);
					belowColumn = rand.nextInt(columns);
					below = grid.topCardAt(belowRow, belowColumn);
					iterations++;
				}
				grid.placeCard(tile, belowRow, belowColumn);
				totalTiles--;
			}
		}
		grid.updateSize();

		// Move the removed and drop groups to the grid's position
		removedGroup.d(grid.o(), grid.p());
		dropGroup.d(grid.o(), grid.p());

		inputLocked = false;
		settling = true;
	}

	/**
	 * Pulses the hint on one matching top pair, or reports that no moves remain.
	 */
	public void resolveSelection() {
		resetTiles();

		Array<Card[]> pairs = new Array<Card[]>();
		collectPairs(pairs);
		if (pairs.size > 0) {
			Card[] pair = pairs.e();
			pair[0].pulseHint();
			pair[1].pulseHint();
		}
		else {
			getListener().onNoMoves();
		}
	}

	public void scheduleRefill() {
		inputLocked = true;
		grid.addAction(Actions.a(Actions.b(0f, .8f), Actions.a(refillAction)));
	}

	/**
	 * Counts every card on the grid per flower, not only top cards, queues a drop animation for
	 * each, and records the distinct occupied cells. Replacement pairs are spread over those
	 * cells.
	 */
	public void addMissingPairs() {
		HashMap<String, Integer> counts = new HashMap<String, Integer>();
		HashMap<Integer, HashSet<Integer>> coordinates = new HashMap<Integer, HashSet<Integer>>();
		ParallelAction parallel = Actions.b();
		int numCoordinates = 0;

		for (Actor actor : grid.getChildren()) {
			Card tile = (Card)actor;
			if (!counts.containsKey(tile.flowerName)) {
				counts.put(tile.flowerName, 0);
			}
			counts.put(tile.flowerName, counts.get(tile.flowerName)+1);
			parallel.addAction(Actions.a(tile.dropAnimation));

			if (!coordinates.containsKey(tile.row)) {
				coordinates.put(tile.row, new HashSet<Integer>());
			}
			if (!coordinates.get(tile.row).contains(tile.column)) {
				numCoordinates++;
			}
			coordinates.get(tile.row).add(tile.column);
		}
		int timesToPlace = 0;
		for (String key : counts.keySet()) {
			// There is a leftover tile, just add one more of that tile so it makes a pair
			counts.put(key, counts.get(key)+counts.get(key)%2);
			counts.put(key, counts.get(key)/2);
			timesToPlace += counts.get(key);
		}

		// All tiles share one cell, add a neighbouring cell so a pair can be split over two cells
		if (numCoordinates == 1) {
			int row = (Integer)coordinates.keySet().toArray()[0];
			int column = (Integer)coordinates.get(row).toArray()[0];
			row -= 1; column -= 1;
			if (row < 0) row += 2;
			if (column < 0) column += 2;
			coordinates.put(row, new HashSet<Integer>());
			coordinates.get(row).add(column);
		}


		// Place one pair per missing pair
		while (timesToPlace > 0) {
			int iterations;
			// A random remaining flower is drawn and its pair count decremented, so each flower
			// gets exactly its computed number of pairs.
			String name = (String)counts.keySet().toArray()[rand.nextInt(counts.keySet().size())];

			counts.put(name, counts.get(name)-1);
			if (counts.get(name) == 0) {
				counts.remove(name);
			}
			int row = rand.nextInt(rows);
			int column = rand.nextInt(columns);
			iterations = 0;

			// The first cell is redrawn until it is an occupied one; after 1000 draws the last
			// draw is used as it stands.
			while (iterations < 1000 &&
				(!coordinates.containsKey(row) || !coordinates.get(row).contains(column))) {
				row = rand.nextInt(rows);
				column = rand.nextInt(columns);
				iterations++;
			}
			int row2 = rand.nextInt(rows);
			int column2 = rand.nextInt(columns);
			iterations = 0;

			// The second cell must also be occupied and differ from the first in both row and
			// column, with the same cap.
			while (iterations < 1000 &&
				(!coordinates.containsKey(row2) || !coordinates.get(row2).contains(column2) ||
				row == row2 || column == column2)) {
				row2 = rand.nextInt(rows);
				column2 = rand.nextInt(columns);
				iterations++;
			}

			// Spawned cards only store their target cell; placeSpawnedTiles puts them on the grid
			// later.
			Card tile1 = (Card)tilePool.obtain();
			Card tile2 = (Card)tilePool.obtain();
			tile1.setFlowerName(name);
			tile2.setFlowerName(name);
			tile1.listener = this;
			tile2.listener = this;
			tile1.row = row;
			tile1.column = column;
			tile2.row = row2;
			tile2.column = column2;
			spawnGroup.addActor(tile1);
			spawnGroup.addActor(tile2);
			timesToPlace--;
		}

		grid.addAction(Actions.a(parallel, Actions.b(0.2f), Actions.a(matchAction)));
	}

	public void placeSpawnedTiles() {
		Array<Card> cards = new Array<Card>();
		// The children are copied first, because each spawned card moves out of spawnGroup during
		// this loop.
		for (Actor actor : spawnGroup.getChildren().f()) {
			actor.g();
			cards.add((Card)actor);
		}
		selectedTile = null;
		// The whole board is replaced: old cards are cleared and only the spawned pairs are
		// placed.
		grid.clearBoard();

		for (Card card : cards) {
			grid.placeCard(card, card.row, card.column);
		}
		grid.addAction(Actions.a(Actions.b(1f, .8f), Actions.a(finishAction)));
	}

	public interface BoardListener {
		void onBoardIdle();
		void onTurnEnd();
		void onNoMoves();
	}
}
