/*
 * Holds sliding-block board state: a size-by-size grid of piece seeds where 0L marks a free cell,
 * plus each piece and its last placed position keyed by seed. Pieces are registered with addPiece
 * and enter the grid only through tryPlacePiece. countSlideSpace reads the grid to find how far a
 * piece can slide along its axis, and that count bounds the position passed to tryPlacePiece.
 */
package io.jalriria.unblock.game;

import android.util.LongSparseArray;

import io.jalriria.unblock.model.Dimensions;
import io.jalriria.unblock.model.Direction;
import io.jalriria.unblock.model.Orientation;
import io.jalriria.unblock.model.Puzzle;

public class Board {

    private int size;
    /**
     * getWidth() is used as the row index and getHeight() as the column index throughout this
     * class.
     */
    private LongSparseArray<Dimensions> positions;
    /**
     * grid[row][column] holds the seed of the piece covering that cell, or 0L when the cell is
     * free.
     */
    private long[][] grid;
    private LongSparseArray<Puzzle> pieces;

    public Board(int size) {
        this.size = size;
        this.positions = new LongSparseArray<>();
        this.grid = new long[this.size][this.size];
        this.pieces = new LongSparseArray<>();
    }

    /**
     * Scans the whole grid, so every cell of the piece is cleared wherever it lies, at a cost of
     * size*size checks.
     */
    private void removePieceCells(long seed) {
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                if (grid[i][j] == seed) {
                    grid[i][j] = 0L;
                }
            }
        }
    }

    // Free cells the piece can move along its axis; the key piece that reaches the right edge may slide off the board.
    public int countSlideSpace(long seed, Direction direction) {
        int slideSpace = 0;

        // The seed must already be added and placed, because both the piece and its position are
        // read without a null check.
        Puzzle piece = pieces.get(seed);
        if ((piece.getOrientation() == Orientation.HORIZONTAL && (direction == Direction.UP || direction == Direction.DOWN)) ||
            (piece.getOrientation() == Orientation.VERTICAL && (direction == Direction.RIGHT || direction == Direction.LEFT))) {
            return slideSpace;
        }

        Dimensions position = positions.get(seed);

        // Each case starts at the first cell just past the piece on the moving side and counts
        // free cells until it meets an occupied cell or the board edge.
        switch (direction) {
            case UP:
                for (int i = position.getWidth() - 1; i >= 0; i--) {
                    if (grid[i][position.getHeight()] == 0L) {
                        slideSpace++;
                    } else {
                        break;
                    }
                }
                break;
            case DOWN:
                for (int i = position.getWidth() + piece.getMaxDimension(); i < size; i++) {
                    if (grid[i][position.getHeight()] == 0L) {
                        slideSpace++;
                    } else {
                        break;
                    }
                }
                break;
            case RIGHT:
                for (int i = position.getHeight() + piece.getMaxDimension(); i < size; i++) {
                    if (grid[position.getWidth()][i] == 0L) {
                        slideSpace++;
                    } else {
                        break;
                    }
                }
                // Example: size 6, key piece of length 2 at column 1, columns 3 to 5 free. The
                // scan gives 3, which equals 6 - 2 - 1, so the count becomes 5. Column 1 + 5 = 6
                // then exceeds 6 - 2, and tryPlacePiece returns true.
                if (piece.isKeyItem()) {
                    if (slideSpace == size - piece.getMaxDimension() - position.getHeight()) {
                        slideSpace += piece.getMaxDimension();
                    }
                }
                break;
            case LEFT:
                for (int i = position.getHeight() - 1; i >= 0; i--) {
                    if (grid[position.getWidth()][i] == 0L) {
                        slideSpace++;
                    } else {
                        break;
                    }
                }
                break;
        }

        return slideSpace;
    }

    public Puzzle getPiece(long seed) {
        return pieces.get(seed);
    }

    public void addPiece(Puzzle piece) {
        // Only records the piece; it takes no grid cells and has no position until tryPlacePiece
        // is called.
        pieces.put(piece.getSeed(), piece);
    }

    /**
     * There is no bounds or overlap check, so the position must come from countSlideSpace. Returns
     * true only when the key piece has moved off the board.
     */
    public boolean tryPlacePiece(long seed, Dimensions position) {
        Puzzle piece = pieces.get(seed);
        // Clears the old cells before writing the new ones, so a move leaves no stale cells
        // behind.
        removePieceCells(seed);
        // Past column size - length, the key piece is off the board. Its cells stay cleared and
        // its stored position is left unchanged.
        if (piece.isKeyItem() && position.getHeight() > size - piece.getMaxDimension()) {
            return true;
        } else {
            // Writes one cell per unit of length, going down from the start row for vertical
            // pieces or right from the start column for horizontal ones.
            for (int i = 0; i < piece.getMaxDimension(); i++) {
                switch (piece.getOrientation()) {
                    case VERTICAL: {
                        grid[position.getWidth() + i][position.getHeight()] = piece.getSeed();
                        break;
                    }
                    case HORIZONTAL: {
                        grid[position.getWidth()][position.getHeight() + i] = piece.getSeed();
                        break;
                    }
                }
            }
            positions.put(piece.getSeed(), position);
        }
        return false;
    }

    public Dimensions getPosition(long seed) {
        return positions.get(seed);
    }
}
