/*
 * Sets the checked flag on one adapter row and asks the adapter to redraw that row. The row model
 * is cast by kind: 0 is a Chapter, 2 a CashierDeskItem, and 1, 3 or any other value a
 * ProductDetail.
 */
package app.comic.read;

import com.dratedor.oversea.comic.model.CashierDeskItem;
import com.dratedor.oversea.comic.model.Chapter;
import com.dratedor.oversea.comic.model.ProductDetail;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ChecklistToggleAction extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {
    public final BindingAdapter adapter;
    public final int kind;

    @Override
    public final Unit invoke(Object integer, Object obj2, Object obj3) {
        // The first argument is the row position; a null or non-Number value fails right here.
        int intValue = ((Number) integer).intValue();
        Boolean checked = (Boolean) obj2;
        Boolean changed = (Boolean) obj3;
        // Unboxing happens on this call, so a null checked or changed value throws before any row
        // is touched.
        setItemChecked(intValue, checked, changed);

        return Unit.INSTANCE;
    }

    /**
     * The model at position i must match the type chosen by kind, or the cast throws
     * ClassCastException.
     */
    public final void setItemChecked(int i, final boolean checked, final boolean flag) {
        switch (kind) {
            case 0:
                ((Chapter) adapter.getModel(i)).setChecked(checked);
                adapter.notifyItemChanged(i);
                break;
            case 1:
                ((ProductDetail) adapter.getModel(i)).setChecked(checked);
                adapter.notifyItemChanged(i);
                break;
            case 2:
                ((CashierDeskItem) adapter.getModel(i)).setChecked(checked);
                adapter.notifyItemChanged(i);
                break;
            case 3:
                ((ProductDetail) adapter.getModel(i)).setChecked(checked);
                adapter.notifyItemChanged(i);
                break;
            default:
                ((ProductDetail) adapter.getModel(i)).setChecked(checked);
                adapter.notifyItemChanged(i);
                break;
        }
    }

    public ChecklistToggleAction(BindingAdapter adapter, int i) {
        super(3);
        this.kind = i;
        this.adapter = adapter;
    }
}
