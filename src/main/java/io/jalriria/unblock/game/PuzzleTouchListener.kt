package io.jalriria.unblock.game

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import io.jalriria.unblock.MovementAnimations
import io.jalriria.unblock.PuzzleBoardView
import io.jalriria.unblock.model.Dimensions
import io.jalriria.unblock.model.Direction
import io.jalriria.unblock.model.Orientation
import io.jalriria.unblock.model.Puzzle

/**
 * Drags a touched piece along its orientation only; each view's tag must hold that piece's Long
 * seed.
 */
class PuzzleTouchListener(private val boardView: PuzzleBoardView)
    : View.OnTouchListener {
    /** Current piece being touched */
    private var piece: Puzzle? = null

    /** Difference position of view and movement of finger */
    private var dragOffset = -1f

    /** Furthest the item can be dragged without forcing out of bounds */
    private var maxOffset = -1f

    /** Least the item can be dragged without forcing out of bounds */
    private var minOffset = -1f

    /**
     * Clamps the position of the dragged item between the max and min offsets.
     */
    private fun clamp(offset: Float): Float {
        return when {
            offset < minOffset -> minOffset
            offset > maxOffset -> maxOffset
            else -> offset
        }
    }

    /**
     * Snaps the item into a certain position depending on the orientation of the piece and current
     * position of the view.
     */
    private fun snap(view: View) {
        // A null piece or other orientation leaves the view where it is.
        when(piece?.orientation) {
            Orientation.VERTICAL -> snapVertical(view)
            Orientation.HORIZONTAL -> snapHorizontal(view)
            else -> {}
        }
    }

    /**
     * Computes the bounds of the view depending on the view's position and the puzzle that is
     * being held.
     */
    private fun computeBounds(view: View, event: MotionEvent) {
        when(piece?.orientation) {
            Orientation.VERTICAL -> {
                // Keeps the grab point under the finger: view.y 300 and rawY 350 give -50, so a
                // finger at 400 places the view at 350.
                dragOffset = view.y - event.rawY
                // Bounds are free cells times cellSize: cellSize 100 and two free cells below give
                // view.y + 200.
                maxOffset = view.y + boardView.cellSize *
                        (boardView.getMoveDistance(piece!!.seed, Direction.DOWN))
                minOffset = view.y - boardView.cellSize *
                        (boardView.getMoveDistance(piece!!.seed, Direction.UP))
            }
            Orientation.HORIZONTAL -> {
                dragOffset = view.x - event.rawX
                maxOffset = view.x + boardView.cellSize *
                        (boardView.getMoveDistance(piece!!.seed, Direction.RIGHT))
                minOffset = view.x - boardView.cellSize *
                        (boardView.getMoveDistance(piece!!.seed, Direction.LEFT))
            }
            else -> {}
        }
    }

    /**
     * Snaps the view into their correct position horizontally.
     */
    private fun snapHorizontal(view: View) {
        // Rounds to the nearest cell: with cellSize 100, x 240 gives dx -40 (to 200) and x 260
        // gives dx +40 (to 300).
        val offset = view.x % boardView.cellSize
        val dx = if(offset < boardView.cellSize / 2) -offset else boardView.cellSize - offset
        MovementAnimations.Companion(null).slideHorizontally(view, dx)
        // The column comes from x + dx, the snapped target; the row is unchanged by a horizontal
        // move.
        val dim = Dimensions(
            (view.y / boardView.cellSize).toInt(),
            ((view.x + dx) / boardView.cellSize).toInt())
        boardView.moveItemTo(piece!!.seed, dim)
    }

    /**
     * Snaps the view into their correct position vertically.
     */
    private fun snapVertical(view: View) {
        val offset = view.y % boardView.cellSize
        val dy = if(offset < boardView.cellSize / 2) -offset else boardView.cellSize - offset
        MovementAnimations.Companion(null).slideVertically(view, dy)
        // The row comes from y + dy, the snapped target; the column is unchanged by a vertical
        // move.
        val dim = Dimensions(
            ((view.y + dy) / boardView.cellSize).toInt(),
            (view.x / boardView.cellSize).toInt()
        )
        boardView.moveItemTo(piece!!.seed, dim)
    }

    /**
     * Moves the view with the finger along the piece's orientation, kept within its bounds.
     */
    private fun moveDrag(view: View, event: MotionEvent) {
        val animator = view.animate()
        when(piece?.orientation) {
            Orientation.VERTICAL -> animator.y(clamp(event.rawY + dragOffset))
            Orientation.HORIZONTAL -> animator.x(clamp(event.rawX + dragOffset))
            else -> {}
        }
        // Zero duration makes the view follow the finger with no lag.
        animator.setDuration(0).start()
    }

    /**
     * Catches touch events and reacts appropriately.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if(v == null || event == null) return false
        when(event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                snap(v)
                v.isPressed = false
            }
            MotionEvent.ACTION_DOWN -> {
                v.isPressed = true

                // A tag that is not a Long throws here.
                val seed = v.tag as Long
                piece = boardView.getBoardItem(seed)
                // Bounds are fixed once per press, from the position at touch-down.
                computeBounds(v, event)
            }
            MotionEvent.ACTION_MOVE -> moveDrag(v, event)
        }

        // Consuming every event, including ACTION_DOWN, keeps later MOVE and UP events coming to
        // this listener.
        return true
    }
}
