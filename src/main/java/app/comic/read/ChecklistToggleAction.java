package app.comic.read;

import com.dratedor.oversea.comic.model.CashierDeskItem;
import com.dratedor.oversea.comic.model.Chapter;
import com.dratedor.oversea.comic.model.ProductDetail;

import kotlin.Unit;

/**
 * Sets the checked flag on one adapter item and refreshes only that row. kind picks the model
 * class the item is cast to.
 */
public final class ChecklistToggleAction extends bk.t_2 implements ak.c_2 {
    public final e6.d_2 adapter;
    public final int kind;

    @Override
    public final Object e(Object integer, Object obj2, Object obj3) {
        int intValue = ((Number) integer).intValue();
        Boolean checked = (Boolean) obj2;
        Boolean changed = (Boolean) obj3;
        setItemChecked(intValue, checked, changed);

        return Unit.a;
    }

    /**
     * The item at position i must be of the class chosen by kind, or the cast throws
     * ClassCastException. Any kind other than 0 or 2 is cast to ProductDetail.
     */
    public final void setItemChecked(int i, final boolean checked, final boolean flag) {
        switch (kind) {
            case 0:
                ((Chapter) adapter.g(i)).setChecked(checked);
                adapter.notifyItemChanged(i);
                break;
            case 1:
                ((ProductDetail) adapter.g(i)).setChecked(checked);
                adapter.notifyItemChanged(i);
                break;
            case 2:
                ((CashierDeskItem) adapter.g(i)).setChecked(checked);
                adapter.notifyItemChanged(i);
                break;
            case 3:
                ((ProductDetail) adapter.g(i)).setChecked(checked);
                adapter.notifyItemChanged(i);
                break;
            default:
                ((ProductDetail) adapter.g(i)).setChecked(checked);
                adapter.notifyItemChanged(i);
                break;
        }
    }

    public ChecklistToggleAction(e6.d_2 adapter, int i) {
        super(3);
        this.kind = i;
        this.adapter = adapter;
    }
}
