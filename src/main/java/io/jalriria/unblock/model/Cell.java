/*
 * Mutable row and column pair with no bounds checks. Both start at zero, and either can be set to
 * any int, including negatives.
 */
package io.jalriria.unblock.model;

public final class Cell {
    private int row;
    private int column;

    public final int getRow() {
        return this.row;
    }

    public final void setRow(int row) {
        this.row = row;
    }

    public final int getColumn() {
        return this.column;
    }

    public final void setColumn(int column) {
        this.column = column;
    }
}
