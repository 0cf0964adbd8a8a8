/*
 * Checks Board's slide and exit rules on one fixed layout. Each test starts from placePieces,
 * which puts four pieces on a 6 x 6 board, then asks countSlideSpace how far a piece may slide and
 * moves pieces with tryPlacePiece. A move changes which cells are free, so later answers in the
 * same test depend on earlier moves. tryPlacePiece gives false for a place on the board and true
 * for the key piece's exit.
 */
package io.jalriria.unblock.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.jalriria.unblock.model.Dimensions;
import io.jalriria.unblock.model.Direction;
import io.jalriria.unblock.model.Puzzle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Board rules on a 6 x 6 grid (row = width, column = height):
 * <pre>
 *      0 1 2 3 4 5
 *   0  B . . . . .
 *   1  B . . V . .
 *   2  K K . V . .      K = key piece, exit at the right edge of row 2
 *   3  . . . . . .
 *   4  . . . . . .
 *   5  . H H H . .
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {
    /**
     * Piece seeds, the ids Board keys positions by.
     */
    private static final long K = 1, V = 2, B = 3, H = 4;
    private Board board;

    @Before
    public void placePieces() {
        board = new Board(6);
        add(K, 2, 0, 2, 1, true);
        add(V, 1, 3, 1, 2, false);
        add(B, 0, 0, 1, 2, false);
        add(H, 5, 1, 3, 1, false);
    }

    // Placed as PuzzleBoardView.addItemView does: addPiece, then tryPlacePiece at getDimensions().
    private void add(long seed, int row, int column, int columns, int rows, boolean key) {
        Puzzle piece = new Puzzle();
        piece.setSeed(seed);
        piece.setWidth(row);
        piece.setHeight(column);
        piece.setColumns(columns);
        piece.setRows(rows);
        piece.setKeyItem(key);
        board.addPiece(piece);
        // A placement that stays on the board returns false.
        assertFalse(board.tryPlacePiece(seed, piece.getDimensions()));
    }

    /**
     * The expected counts come in the order left, up, right, down.
     */
    private void assertSpace(long seed, int left, int up, int right, int down) {
        assertEquals("left of " + seed, left, board.countSlideSpace(seed, Direction.LEFT));
        assertEquals("up of " + seed, up, board.countSlideSpace(seed, Direction.UP));
        assertEquals("right of " + seed, right, board.countSlideSpace(seed, Direction.RIGHT));
        assertEquals("down of " + seed, down, board.countSlideSpace(seed, Direction.DOWN));
    }

    @Test
    public void slideSpaceCountsFreeCellsAlongTheAxisOnly() {
        // Vertical V: 1 free cell above, 2 below (down to H); 0 sideways although (1,2) and (1,1)
        // are free.
        assertSpace(V, 0, 1, 0, 2);
        // Horizontal H on a row clear to the edge: 1 left, 2 right and no exit bonus, as it is
        // not the key piece; 0 up although (4,1) and (3,1) are free.
        assertSpace(H, 1, 0, 2, 0);
        // B is blocked: the top edge above it, the key piece below it.
        assertSpace(B, 0, 0, 0, 0);
        // The key piece stops at V: one free cell, no exit bonus on a blocked row.
        assertSpace(K, 0, 0, 1, 0);
    }

    @Test
    public void keyPieceExitsOnlyOverAClearRow() {
        // Moving V down to rows 3-4 clears its old cells and opens row 2.
        assertFalse(board.tryPlacePiece(V, new Dimensions(3, 3)));
        // V now covers rows 3 and 4 of column 3: 3 free cells above it, none below, as H fills row
        // 5 from column 1 to 3.
        assertSpace(V, 0, 3, 0, 0);
        // 4 free cells to the edge plus the key piece's own length of 2.
        assertEquals(6, board.countSlideSpace(K, Direction.RIGHT));

        // At column 4 (= size - length) the key piece is still on the board, at its new place.
        assertFalse(board.tryPlacePiece(K, new Dimensions(2, 4)));
        assertEquals(4, board.getPosition(K).getHeight());
        // Left: columns 0 to 3 of row 2 are all free now, 4 cells. Right: no free cell is left
        // before the edge, so only the length bonus of 2 remains.
        assertEquals(4, board.countSlideSpace(K, Direction.LEFT));
        assertEquals(2, board.countSlideSpace(K, Direction.RIGHT));
        // B can now move down into the cells the key piece left.
        assertEquals(4, board.countSlideSpace(B, Direction.DOWN));

        // One column further it is past the edge: that is the exit.
        assertTrue(board.tryPlacePiece(K, new Dimensions(2, 5)));
    }
}
