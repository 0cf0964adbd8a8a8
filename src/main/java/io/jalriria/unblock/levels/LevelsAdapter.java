/*
 * Binds a list of levels to rows that show a name, a progress bar, and either a completion
 * percentage or a locked label. The list and the per-level progress arrive separately through
 * setLevels and setProgressByLevel. Each replaces its own copy and redraws all rows, so either may
 * arrive first. A row click reports the level's id to the listener set with setClickListener, if
 * there is one.
 */
package io.jalriria.unblock.levels;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.jalriria.unblock.R;
import io.jalriria.unblock.model.Cell;
import io.jalriria.unblock.model.GameStats;

import java.util.ArrayList;
import java.util.List;

public final class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.LevelViewHolder> {
    private LevelClickListener clickListener;
    /**
     * The adapter owns this list, so later changes to the list passed in are not seen until
     * setLevels is called again.
     */
    private final ArrayList<GameStats> levels = new ArrayList<>();
    private final LongSparseArray<Cell> progressByLevel = new LongSparseArray<>();

    /**
     * A null list is ignored and the current rows are kept rather than emptied.
     */
    public final void setLevels(List<GameStats> value) {
        if (value == null)
            return;
        levels.clear();
        levels.addAll(value);
        notifyDataSetChanged();
    }

    public final void setProgressByLevel(LongSparseArray<Cell> arrayMap) {
        if (arrayMap == null)
            return;
        // Entries are copied in the source's ascending key order, so append can add each one at
        // the end without a search.
        progressByLevel.clear();
        int size = arrayMap.size();
        for (int index = 0; index < size; index++) {
            long levelId = arrayMap.keyAt(index);
            Cell progress = arrayMap.valueAt(index);
            progressByLevel.append(levelId, progress);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_level, parent, false);
        return new LevelViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(LevelViewHolder holder, int position) {
        final GameStats level = levels.get(position);
        holder.getNameView().setText(level.getLevelName());

        // Progress is keyed by the same getLevelId() value that is reported on click. Without an
        // entry the bar shows zero.
        Cell progress = progressByLevel.get(level.getLevelId());
        if (progress != null) {
            // The cell's column is used as the current progress and its row as the maximum.
            holder.getProgressView().setProgress(progress.getColumn());
            holder.getProgressView().setMax(progress.getRow());
        } else {
            holder.getProgressView().setProgress(0);
        }

        // A percentage is shown only for an unlocked level that has a progress entry. For example,
        // column 3 and row 4 give 3/4*100 = 75, shown as "75%". Every other case shows the locked
        // label.
        if (!level.isLocked() && progress != null) {
            int completeness = (int) ((float) progress.getColumn() / progress.getRow() * 100);
            holder.getLockedView().setText(completeness + "%");
        } else {
            holder.getLockedView().setText(R.string.levels_locked);
        }

        // A new listener is set on each bind because recycled rows are rebound to other levels.
        // The click listener is read at click time, so a later setClickListener also applies to
        // rows already shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getClickListener() != null) {
                    getClickListener().onLevelClick(level.getLevelId());
                }
            }
        });
    }

    /**
     * Custom viewholder for the levels items
     */
    public static final class LevelViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ProgressBar progressView;
        private TextView lockedView;

        public LevelViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.nameView);
            progressView = (ProgressBar) itemView.findViewById(R.id.progressView);
            lockedView = (TextView) itemView.findViewById(R.id.lockedView);
        }

        public final TextView getNameView() {
            return nameView;
        }

        public final ProgressBar getProgressView() {
            return progressView;
        }

        public final TextView getLockedView() {
            return lockedView;
        }
    }

    public final LevelClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Sets the listener used for when a level item is clicked
     */
    public final void setClickListener(LevelClickListener listener) {
        this.clickListener = listener;
    }
}
