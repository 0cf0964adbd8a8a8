/*
 * RecyclerView adapter that shows one row per LevelInfo with its title, a solved-out-of-total
 * puzzle count and its total moves. setStats replaces the whole list and redraws it. The
 * framework's create and bind calls are passed to typed helpers: one inflates item_statistic into
 * a StatisticsViewHolder, the other fills the holder's three text views from the item at that
 * position.
 */
package io.jalriria.unblock.statistics;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.jalriria.unblock.R;
import io.jalriria.unblock.model.LevelInfo;

import java.util.ArrayList;
import java.util.List;

public final class StatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and never reassigned; setStats copies new data into it instead of
     * keeping the caller's list.
     */
    private final ArrayList<LevelInfo> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    public StatisticsViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistic, parent, false);
        return new StatisticsViewHolder(view);
    }

    /**
     * position comes from RecyclerView and stays below getItemCount, so the get cannot go out of
     * range while items is unchanged.
     */
    public void bindHolder(StatisticsViewHolder holder, int position) {
        LevelInfo level = items.get(position);
        TextView view = holder.getNameView();
        String title = level.getTitle();
        view.setText(title);

        View itemView = holder.itemView;
        Resources res = itemView.getResources();
        // Counts are passed as strings into the format resource, e.g. 3 solved of 10 gives the
        // arguments "3" and "10".
        holder.getPuzzlesView().setText(res.getString(R.string.statistics_puzzles, String.valueOf(level.getSolvedCount()), String.valueOf(level.getPuzzleCount())));
        holder.getMovesView().setText(res.getString(R.string.statistics_moves, String.valueOf(level.getTotalMoves())));
    }

    /**
     * Copying with clear and addAll means later changes to the caller's list do not reach the
     * adapter; notifyDataSetChanged then rebinds every row.
     */
    public final void setStats(List<LevelInfo> stats) {
        items.clear();
        items.addAll(stats);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made.
        this.bindHolder((StatisticsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public StatisticsAdapter() {
        this.items = new ArrayList<>();
    }

    public static final class StatisticsViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView puzzlesView;
        private final TextView movesView;

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getPuzzlesView() {
            return this.puzzlesView;
        }

        public final TextView getMovesView() {
            return this.movesView;
        }

        /**
         * The three views are found once per holder, so rebinding a recycled row does no lookups.
         */
        public StatisticsViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.nameView);
            this.nameView = (TextView) found;
            found = view.findViewById(R.id.puzzlesView);
            this.puzzlesView = (TextView) found;
            found = view.findViewById(R.id.movesView);
            this.movesView = (TextView) found;
        }
    }
}
