/*
 * A square FrameLayout that shows a sliding-block puzzle. A Board tracks the pieces and their
 * positions, and each piece is a child View placed at its cell coordinates scaled by cellSize.
 * Setting sizeAsCells recomputes cellSize from the padded width, creates a new Board and gives the
 * existing children a fresh PuzzleTouchListener. It must therefore be called before addItemView,
 * which needs both the board and the listener. moveItemTo updates the board and reports moves and
 * a solve to the GameCallback, playing a sound for ordinary moves.
 */
package io.jalriria.unblock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.jalriria.unblock.audio.SoundPlayer;
import io.jalriria.unblock.audio.SoundType;
import io.jalriria.unblock.game.Board;
import io.jalriria.unblock.game.PuzzleTouchListener;
import io.jalriria.unblock.model.Dimensions;
import io.jalriria.unblock.model.Direction;
import io.jalriria.unblock.model.Puzzle;
import io.jalriria.unblock.persistence.AppPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PuzzleBoardView extends FrameLayout {
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PuzzleBoardView.class), "sizeAsCells", "getSizeAsCells()I"))};
    /**
     * Pixels per cell. It is a float, so rounding happens only where view sizes are cast to int.
     */
    private float cellSize;
    public Board gameBoard;
    private SoundPlayer audioHelper;
    private GameCallback puzzleListener;
    private final ReadWriteProperty sizeAsCellsDelegate;
    /**
     * Null until the first setSizeAsCells call, so pieces added before then get no touch listener.
     */
    private View.OnTouchListener touchListener;

    // Recomputes the cell size and starts a new board whenever the cell count changes.
    private static final class SizeObserver extends ObservableProperty {
        final Object initialValue;
        final PuzzleBoardView boardView;

        SizeObserver(Object obj, PuzzleBoardView puzzleBoardView) {
            super(obj);
            this.initialValue = obj;
            this.boardView = puzzleBoardView;
        }

        /**
         * Kotlin's ObservableProperty calls this after every setValue, even when the count is
         * unchanged, because beforeChange is not overridden. Each set therefore replaces the
         * Board.
         */
        @Override
        protected void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
            Intrinsics.checkParameterIsNotNull(kProperty, "property");
            int intValue = ((Number) newValue).intValue();
            ((Number) oldValue).intValue();
            // Example: a width of 600 with 30 px of padding on each side and 6 cells gives (600 -
            // 30 - 30) / 6 = 90 px per cell. A width of 0, before the first layout, gives 0.
            PuzzleBoardView.updateCellSize(this.boardView, ((float) ((this.boardView.getWidth() - this.boardView.getPaddingStart()) - this.boardView.getPaddingEnd())) / ((float) intValue));
            // The old Board is dropped. Child views that were already added are neither removed
            // nor registered with the new board.
            this.boardView.setGameBoard(new Board(this.boardView.getSizeAsCells()));
            PuzzleBoardView.initTouchListeners(this.boardView);
        }
    }

    public static final void initTouchListeners(PuzzleBoardView view) {
        view.attachTouchListeners();
    }

    public static final void updateCellSize(PuzzleBoardView view, float cellSize) {
        view.cellSize = cellSize;
    }

    public PuzzleBoardView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PuzzleBoardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PuzzleBoardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Delegates delegates = Delegates.INSTANCE;
        // The count starts at 6 without triggering afterChange. gameBoard therefore stays unset,
        // and getGameBoard throws until setSizeAsCells is called.
        this.sizeAsCellsDelegate = new SizeObserver(Integer.valueOf(6), this);
        this.audioHelper = new SoundPlayer();
    }

    // Bit 2 of the mask selects the default attribute set, bit 4 the default style.
    public PuzzleBoardView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void attachTouchListeners() {
        // A new listener replaces the old one on every existing child. Children added later pick
        // it up in addItemView.
        this.touchListener = (View.OnTouchListener) new PuzzleTouchListener(this);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setOnTouchListener(this.touchListener);
        }
    }

    private final void setCellSize(float f) {
        this.cellSize = f;
    }

    public final SoundPlayer getAudioHelper() {
        return this.audioHelper;
    }

    public final float getCellSize() {
        return this.cellSize;
    }

    public final Board getGameBoard() {
        Board board = this.gameBoard;
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBoard");
        }
        return board;
    }

    public final GameCallback getPuzzleListener() {
        return this.puzzleListener;
    }

    public final int getSizeAsCells() {
        return ((Number) this.sizeAsCellsDelegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    // Keeps the board square: the height follows the width.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Unlike setSizeAsCells, this only updates cellSize. The board and the sizes of the
            // piece views already added stay as they are.
            this.cellSize = ((float) ((w - getPaddingStart()) - getPaddingEnd())) / ((float) getSizeAsCells());
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // The height is set to the full width, padding included, and requestLayout applies it.
            layoutParams.height = w;
            requestLayout();
        }
    }

    public final void setAudioHelper(SoundPlayer soundPlayer) {
        Intrinsics.checkParameterIsNotNull(soundPlayer, "<set-?>");
        this.audioHelper = soundPlayer;
    }

    public final void setGameBoard(Board board) {
        Intrinsics.checkParameterIsNotNull(board, "<set-?>");
        this.gameBoard = board;
    }

    public final void setPuzzleListener(GameCallback gameCallback) {
        this.puzzleListener = gameCallback;
    }

    public final void setSizeAsCells(int i) {
        this.sizeAsCellsDelegate.setValue(this, $$delegatedProperties[0], Integer.valueOf(i));
    }

    public final int getMoveDistance(long j, Direction direction) {
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        Board board = this.gameBoard;
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBoard");
        }
        // Delegates to the board. j is used as the piece id, as in the other board calls of this
        // class.
        return board.countSlideSpace(j, direction);
    }

    public final Puzzle getBoardItem(long j) {
        Board board = this.gameBoard;
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBoard");
        }
        Puzzle piece = board.getPiece(j);
        Intrinsics.checkExpressionValueIsNotNull(piece, "gameBoard.getItem(itemId)");
        return piece;
    }

    public final void moveItemTo(long itemId, Dimensions dim) {
        Intrinsics.checkParameterIsNotNull(dim, "positionCell");
        Board board = this.gameBoard;
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBoard");
        }
        // The old position is read before tryPlacePiece, so the comparison below sees where the
        // piece was.
        Dimensions position = board.getPosition(itemId);
        board = this.gameBoard;
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBoard");
        }
        boolean leftBoard = board.tryPlacePiece(itemId, dim);
        // Callbacks and sound happen only when the target cell differs from the current one, and
        // onPieceMoved always comes before onPuzzleSolved.
        if (this.puzzleListener != null && (position.getHeight() != dim.getHeight() || position.getWidth() != dim.getWidth())) {
            // Without a listener none of the following runs, so the sound also plays only when a
            // GameCallback is set.
            GameCallback gameCallback = this.puzzleListener;
            if (gameCallback == null) {
                Intrinsics.throwNpe();
            }
            gameCallback.onPieceMoved();
            // A true result from tryPlacePiece ends the move as solved: onPuzzleSolved runs and no
            // MOVE sound plays.
            if (leftBoard) {
                gameCallback = this.puzzleListener;
                if (gameCallback == null) {
                    Intrinsics.throwNpe();
                }
                gameCallback.onPuzzleSolved();
                return;
            }
            // While the piece stays on the board, onPuzzleSolved is skipped, and the MOVE sound
            // plays if sound is enabled.
            if (AppPreferences.soundPrefs.isSoundEnabled()) {
                SoundPlayer soundPlayer = this.audioHelper;
                Context context = getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                soundPlayer.play(context, SoundType.MOVE);
            }
        }
    }

    public final void addItemView(Puzzle gboardItem) {
        Intrinsics.checkParameterIsNotNull(gboardItem, "boardItem");
        View view = new View(getContext());
        // The tag holds the piece seed as a Long, the same id this method passes to tryPlacePiece.
        view.setTag(Long.valueOf(gboardItem.getSeed()));
        view.setClickable(true);
        switch (gboardItem.getOrientation()) {
            case HORIZONTAL:
                // Example: with a cellSize of 90 and a max dimension of 2, a horizontal piece is
                // 180 by 90 px and a vertical one 90 by 180. Any other orientation sets no layout
                // params here.
                view.setLayoutParams(new LayoutParams((int) (((float) gboardItem.getMaxDimension()) * this.cellSize), (int) this.cellSize));
                break;
            case VERTICAL:
                view.setLayoutParams(new LayoutParams((int) this.cellSize, (int) (((float) gboardItem.getMaxDimension()) * this.cellSize)));
                break;
            default:
                break;
        }
        // The piece's width value times cellSize gives y, and its height value gives x. With width
        // 2, height 3 and 90 px per cell, the view sits at x 270, y 180.
        view.setY(((float) gboardItem.getWidth()) * this.cellSize);
        view.setX(((float) gboardItem.getHeight()) * this.cellSize);
        // The key piece also gets an exit gate at the end edge of its row. The gate is added
        // before the piece, so the piece draws on top of it.
        if (gboardItem.isKeyItem()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.exit_gate);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) this.cellSize);
            layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.size_M_negative));
            // The gate sits at the end, pushed out by the negative end margin of size_M_negative.
            layoutParams.gravity = Gravity.END;
            // The gate takes the piece's y, so it lines up with the key piece's row.
            imageView.setY(view.getY());
            view.setBackgroundResource(R.drawable.main_item_background);
            addView(imageView, layoutParams);
        } else {
            view.setBackgroundResource(R.drawable.puzzle_item_background);
        }
        // touchListener is still null before the first setSizeAsCells, which leaves this piece
        // without touch handling.
        view.setOnTouchListener(this.touchListener);
        addView(view);
        Board board = this.gameBoard;
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBoard");
        }
        // The piece is added to the board and then placed at its own dimensions. The result of
        // this placement is ignored, so no callback is sent from here.
        board.addPiece(gboardItem);
        board = this.gameBoard;
        if (board == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBoard");
        }
        board.tryPlacePiece(gboardItem.getSeed(), gboardItem.getDimensions());
    }
}
