/*
 * Single-choice list whose only selection state is selectedPosition, which stays -1 until the
 * first click. getSelected maps that index into items. Each bound row's click moves the selection,
 * redraws the rows so one RadioButton stays checked, and passes the new item to observer.
 */
package feedback.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.oversea.comic.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 反馈类型列表（单选）
 * Feedback type list of the payment feedback page (single choice); [observer] gets the chosen TextSpec.
 */
public final class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeAdapter.Holder> {
    public final Context context;
    public final List<TextSpec> items = new ArrayList<>();
    public Function1<Object, Unit> observer;
    /**
     * A value of -1 means nothing is chosen; getSelected also gives null if this index falls past
     * a shrunken items list.
     */
    private int selectedPosition = -1;

    public FeedbackTypeAdapter(Context context) {
        this.context = context;
    }

    /** The chosen type, or null while none is chosen. */
    public final TextSpec getSelected() {
        return selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.com_dratedor_pay_item_feedback_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextSpec spec = items.get(position);
        holder.name.setText(context.getString(spec.stringId));
        // The checked state is set on every bind because recycled holders keep the last row's
        // state.
        holder.check.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because rows are reused; NO_POSITION means the
            // row is leaving the adapter.
            int clicked = holder.getBindingAdapterPosition();
            // A click on the chosen row does nothing, so the observer is not told twice and a
            // choice cannot be cleared.
            if (clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) {
                return;
            }
            selectedPosition = clicked;
            // A full refresh rebinds the old and new rows: going from 0 to 2 unchecks row 0 and
            // checks row 2.
            notifyDataSetChanged();
            if (observer != null) {
                observer.invoke(items.get(clicked));
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final RadioButton check;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.rb_type);
            name = itemView.findViewById(R.id.tv_type);
        }
    }
}
