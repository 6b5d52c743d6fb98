/*
 * Binds each song item to a row, showing its name, its duration as short time text, a play or
 * pause icon from isPlayingState, and a progress bar from progressValue. The main activity owns
 * playback; it passes row taps back through onItemClicked and pushes progress in through
 * updateProgressVal. The adapter reads the same list objects whose fields the player updates, so a
 * row shows new state only after one of the notify calls.
 */
package islamic.ringtone.despo;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotix.islamicringtones.islam.bestislamicringtones.R;

import islamic.ringtone.despo.model.DespacitoSongsItem;
import islamic.ringtone.despo.utility.AppUtility;

import java.util.ArrayList;

/**
 * Rows of the main list: name, duration, playing state and progress. Tapping a row plays it in
 * the main screen; its Details control opens RTDtlsActivity with the item under "item".
 */
public class RTItemAdapter extends RecyclerView.Adapter<RTItemAdapter.ViewHolder> {
    private final despacito_MainActivity activity;
    /**
     * Holds the caller's list itself, so changes the caller makes to it reach the rows only after
     * updateData or updateProgressVal notifies.
     */
    private ArrayList<DespacitoSongsItem> items;

    public RTItemAdapter(despacito_MainActivity activity, ArrayList<DespacitoSongsItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Replaces the whole list and rebinds every row, for example when the shown set of songs
     * changes.
     */
    public void updateData(ArrayList<DespacitoSongsItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * An index outside 0..size-1, such as -1 when no song is loaded, is ignored instead of
     * throwing. Otherwise only that item's progress field is set and only that row is rebound.
     */
    public void updateProgressVal(int index, int progress) {
        if (index > -1 && index < items.size()) {
            items.get(index).progressValue = progress;
            notifyItemChanged(index);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringtone, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DespacitoSongsItem item = items.get(position);
        holder.tvName.setText(item.getName());
        // The duration is in whole seconds, so an item whose length is still unread shows zero
        // time.
        holder.tvTime.setText(AppUtility.makeShortTimeString(activity, item.getDurationInSec()));
        // The icon shows the action a tap would take: pause while the item plays, play otherwise.
        holder.ivState.setImageResource(item.isPlayingState ? R.drawable.pause_btn : R.drawable.play_btn);
        holder.pbProgress.setProgress(item.progressValue);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tvName, tvTime;
        final ImageView ivState;
        final ProgressBar pbProgress;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvTime = view.findViewById(R.id.tvTime);
            ivState = view.findViewById(R.id.ivState);
            pbProgress = view.findViewById(R.id.pbProgress);
            // The row and its Details control share one listener; onClick tells them apart by view
            // id.
            view.setOnClickListener(this);
            view.findViewById(R.id.btnDetails).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A tapped row can already be leaving the list during a rebind, when it has no adapter
            // position; the tap is dropped rather than indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (view.getId() == R.id.btnDetails) {
                Intent intent = new Intent(activity, RTDtlsActivity.class);
                // The whole item travels in the intent, which works because the item class is
                // Serializable.
                intent.putExtra("item", items.get(position));
                activity.startActivity(intent);
            } else {
                activity.onItemClicked(position);
            }
        }
    }
}
