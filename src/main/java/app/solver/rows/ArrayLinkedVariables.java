/*
 * Stores one solver row's sparse map from variable id to weight as a singly linked list threaded
 * through three parallel arrays, linking each new node after the last node with a smaller id so
 * that ids stay ascending. head indexes the first node, and nextIds chains the nodes, with -1
 * ending the list. tail and full decide where a new node goes: fresh slots are handed out in order
 * until the arrays run out, then freed slots are reused, and the arrays double once no slot is
 * free. Adding or removing a node updates the variable's usageInRowCount and may register or
 * unregister the owning row. Stored ids are turned back into variables through the Cache.
 */
package app.solver.rows;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.CacheVariables;
import androidx.constraintlayout.core.SolverVariable;

import java.util.Arrays;

public final class ArrayLinkedVariables implements LinkedVariables {
    /**
     * Slot of the first node, or -1 when the list is empty.
     */
    public int head = -1;
    /**
     * Highest slot handed out in order so far. Once full is set, it instead names a slot freed by
     * a removal, or the last slot.
     */
    public int tail = -1;
    /**
     * Number of live nodes. Every traversal also stops after this many steps.
     */
    public int currentSize = 0;
    /**
     * Current length of all three arrays. It doubles on growth: 8, then 16, then 32, and so on.
     */
    public int capacity = 8;
    /**
     * The three arrays are indexed by slot. variableIds holds the variable id, which
     * removeVariable sets to -1 to free the slot. nextIds holds the next node's slot, and weights
     * holds the coefficient.
     */
    public int[] variableIds = new int[8];
    public int[] nextIds = new int[8];
    public float[] weights = new float[8];
    /**
     * Set once in-order allocation reaches the end of the arrays. It is cleared only by growth or
     * by clear.
     */
    public boolean full = false;
    public final Cache variables;
    /**
     * The owning row, which is handed to addToRow and removeFromRow.
     */
    public final ArrayRow system;

    public ArrayLinkedVariables(ArrayRow configHolder, Cache variables) {
        this.system = configHolder;
        this.variables = variables;
    }

    /**
     * Substitutes another row into this one. It reads this row's weight w for the other row's key,
     * removes that key, then adds each variable of the other row scaled by w, and returns w. For
     * example, if this row holds the key at 2 and the other row holds y at 3 and z at -1, then y
     * gains 6 and z gains -2. If the key is absent, w is 0, so every scaled add falls inside the
     * epsilon and is ignored.
     */
    @Override
    public final float addFromRow(ArrayRow configHolder, boolean notifyConfig) {
        float variableWeight = getVariableWeight(configHolder.getKey());
        // The weight must be read before this removal, because the removal discards it.
        removeVariable(configHolder.getKey(), notifyConfig);
        ArrayRow.ArrayRowVariables linkedVariables = configHolder.variables;
        int count = linkedVariables.getCurrentSize();
        for (int index = 0; index < count; index++) {
            SolverVariable variableAt = linkedVariables.getVariable(index);
            addVariable(variableAt, linkedVariables.get(variableAt) * variableWeight, notifyConfig);
        }
        return variableWeight;
    }

    /**
     * Adds weight to the variable's coefficient. A node is inserted when the variable is absent,
     * and the node is dropped when the sum lands within 0.001 of zero.
     */
    @Override
    public final void addVariable(SolverVariable solverVariable, float weight, boolean notifyConfig) {
        // Weights within the epsilon are treated as zero and ignored
        if (!(weight > -0.001f && weight < 0.001f)) {
            int first = this.head;
            ArrayRow configHolder = this.system;
            // Empty list: the node goes into slot 0, and tail advances, for example from -1 to 0.
            if (first == -1) {
                this.head = 0;
                this.weights[0] = weight;
                this.variableIds[0] = solverVariable.id;
                this.nextIds[0] = -1;
                solverVariable.usageInRowCount++;
                solverVariable.addToRow(configHolder);
                this.currentSize++;
                if (!this.full) {
                    int newTail = this.tail + 1;
                    this.tail = newTail;
                    int[] ids = this.variableIds;
                    if (newTail >= ids.length) {
                        this.full = true;
                        this.tail = ids.length - 1;
                        return;
                    }
                    return;
                }
                return;
            }
            int current = this.head;
            int previous = -1;
            int counter = 0;
            // Scans for the variable and records in previous the last node with a smaller id,
            // which is where a new node is linked so that the ascending order holds.
            while (true) {
                if (current == -1 || counter >= this.currentSize) {
                    break;
                }
                int currentId = this.variableIds[current];
                int variableId = solverVariable.id;
                if (currentId == variableId) {
                    float[] values = this.weights;
                    float newWeight = values[current] + weight;
                    // For example, 0.5 plus -0.4995 gives about 0.0005, which snaps to 0 and
                    // removes the node.
                    if (newWeight > -0.001f && newWeight < 0.001f) {
                        newWeight = 0.0f;
                    }
                    values[current] = newWeight;
                    // A zero sum unlinks the node. removeFromRow runs only when notifyConfig is
                    // set, but usageInRowCount drops either way. When full, the freed slot becomes
                    // the tail so the next insert can reuse it.
                    if (newWeight == 0.0f) {
                        if (current == this.head) {
                            this.head = this.nextIds[current];
                        } else {
                            int[] next = this.nextIds;
                            next[previous] = next[current];
                        }
                        if (notifyConfig) {
                            solverVariable.removeFromRow(configHolder);
                        }
                        if (this.full) {
                            this.tail = current;
                        }
                        solverVariable.usageInRowCount--;
                        this.currentSize--;
                        return;
                    }
                    // A non-zero sum only updates the weight in place.
                    return;
                }
                if (currentId < variableId) {
                    previous = current;
                }
                current = this.nextIds[current];
                counter++;
            }
            // When full, the tail points at a freed slot unless it is still occupied
            int slot = this.tail + 1;
            if (this.full) {
                slot = this.variableIds[this.tail] != -1 ? this.variableIds.length : this.tail;
            }
            int[] ids = this.variableIds;
            // The slot lies past the end but some slots are free, so the code scans from slot 0
            // for the first id of -1.
            if (slot >= ids.length && this.currentSize < ids.length) {
                int index = 0;
                while (true) {
                    if (index >= this.variableIds.length) {
                        break;
                    }
                    if (ids[index] == -1) {
                        slot = index;
                        break;
                    }
                    index++;
                }
            }
            // Every slot is taken, so the arrays double and the first new slot is used. For
            // example, capacity 8 with 8 live nodes grows to 16, the node goes into slot 8, and
            // tail ends at 8.
            if (slot >= this.variableIds.length) {
                slot = this.variableIds.length;
                int newCapacity = this.capacity * 2;
                this.capacity = newCapacity;
                this.full = false;
                this.tail = slot - 1;
                this.weights = Arrays.copyOf(this.weights, newCapacity);
                this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                this.nextIds = Arrays.copyOf(this.nextIds, this.capacity);
            }
            this.variableIds[slot] = solverVariable.id;
            this.weights[slot] = weight;
            // Links the node after the last smaller id, or makes it the new head when no id is
            // smaller.
            if (previous != -1) {
                int[] next = this.nextIds;
                next[slot] = next[previous];
                next[previous] = slot;
            } else {
                this.nextIds[slot] = this.head;
                this.head = slot;
            }
            solverVariable.usageInRowCount++;
            solverVariable.addToRow(configHolder);
            this.currentSize++;
            // Only in-order allocation advances tail. Once tail would pass the end, full is set
            // and tail is clamped to the last slot.
            if (!this.full) {
                this.tail++;
            }
            if (this.tail >= this.variableIds.length) {
                this.full = true;
                this.tail = this.variableIds.length - 1;
            }
        }
    }

    /**
     * Unregisters this row from each listed variable that the cache resolves, skipping nulls, and
     * then resets the list. The array contents stay in place and are overwritten by later inserts.
     */
    @Override
    public final void clear() {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.currentSize) {
            SolverVariable solverVariable = CacheVariables.of(this.variables)[this.variableIds[current]];
            if (solverVariable != null) {
                solverVariable.removeFromRow(this.system);
            }
            current = this.nextIds[current];
            counter++;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.currentSize = 0;
    }

    /**
     * Linear scan by id, which returns false at once when the list is empty.
     */
    @Override
    public final boolean containsVariable(SolverVariable solverVariable) {
        int current = this.head;
        if (current == -1) {
            return false;
        }
        int counter = 0;
        while (current != -1 && counter < this.currentSize) {
            if (this.variableIds[current] == solverVariable.id) {
                return true;
            }
            current = this.nextIds[current];
            counter++;
        }
        return false;
    }

    /**
     * Divides each live weight in place. Slots outside the list are untouched.
     */
    @Override
    public final void divideAll(float divisor) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.currentSize) {
            float[] values = this.weights;
            values[current] = values[current] / divisor;
            current = this.nextIds[current];
            counter++;
        }
    }

    /**
     * Returns the weight of the node at position index in list order, which is ascending id. It
     * returns 0 when index is negative or not below size.
     */
    @Override
    public final float getValue(int index) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.currentSize) {
            if (counter == index) {
                return this.weights[current];
            }
            current = this.nextIds[current];
            counter++;
        }
        return 0.0f;
    }

    /**
     * Same positional walk as getValue, but it resolves the id through the cache and returns null
     * when index is out of range.
     */
    @Override
    public final SolverVariable getVariableAt(int index) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.currentSize) {
            if (counter == index) {
                return CacheVariables.of(this.variables)[this.variableIds[current]];
            }
            current = this.nextIds[current];
            counter++;
        }
        return null;
    }

    /**
     * Linear search by id. An absent variable reads as 0, the same as a zero coefficient.
     */
    @Override
    public final float getVariableWeight(SolverVariable solverVariable) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.currentSize) {
            if (this.variableIds[current] == solverVariable.id) {
                return this.weights[current];
            }
            current = this.nextIds[current];
            counter++;
        }
        return 0.0f;
    }

    /**
     * Negates each live weight in place, so 2.5 becomes -2.5.
     */
    @Override
    public final void invertAll() {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.currentSize) {
            float[] values = this.weights;
            values[current] = values[current] * (-1.0f);
            current = this.nextIds[current];
            counter++;
        }
    }

    /**
     * Sets the coefficient outright instead of summing. A value of exactly 0 removes the variable
     * with notification, and an existing node is overwritten. Otherwise a node is inserted with
     * the same slot search and growth as addVariable. No epsilon applies here, so a tiny non-zero
     * value is stored.
     */
    @Override
    public final void putVariable(SolverVariable solverVariable, float value) {
        if (value == 0.0f) {
            removeVariable(solverVariable, true);
            return;
        }
        int first = this.head;
        ArrayRow configHolder = this.system;
        if (first == -1) {
            this.head = 0;
            this.weights[0] = value;
            this.variableIds[0] = solverVariable.id;
            this.nextIds[0] = -1;
            solverVariable.usageInRowCount++;
            solverVariable.addToRow(configHolder);
            this.currentSize++;
            if (!this.full) {
                int newTail = this.tail + 1;
                this.tail = newTail;
                int[] ids = this.variableIds;
                if (newTail >= ids.length) {
                    this.full = true;
                    this.tail = ids.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int current = this.head;
        int previous = -1;
        int counter = 0;
        while (true) {
            if (current == -1 || counter >= this.currentSize) {
                break;
            }
            int currentId = this.variableIds[current];
            int variableId = solverVariable.id;
            if (currentId == variableId) {
                this.weights[current] = value;
                return;
            }
            if (currentId < variableId) {
                previous = current;
            }
            current = this.nextIds[current];
            counter++;
        }
        // When full, the tail points at a freed slot unless it is still occupied
        int slot = this.tail + 1;
        if (this.full) {
            slot = this.variableIds[this.tail] != -1 ? this.variableIds.length : this.tail;
        }
        int[] ids = this.variableIds;
        if (slot >= ids.length && this.currentSize < ids.length) {
            int index = 0;
            while (true) {
                if (index >= this.variableIds.length) {
                    break;
                }
                if (ids[index] == -1) {
                    slot = index;
                    break;
                }
                index++;
            }
        }
        if (slot >= this.variableIds.length) {
            slot = this.variableIds.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.full = false;
            this.tail = slot - 1;
            this.weights = Arrays.copyOf(this.weights, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIds = Arrays.copyOf(this.nextIds, this.capacity);
        }
        this.variableIds[slot] = solverVariable.id;
        this.weights[slot] = value;
        if (previous != -1) {
            int[] next = this.nextIds;
            next[slot] = next[previous];
            next[previous] = slot;
        } else {
            this.nextIds[slot] = this.head;
            this.head = slot;
        }
        solverVariable.usageInRowCount++;
        solverVariable.addToRow(configHolder);
        this.currentSize++;
        if (!this.full) {
            this.tail++;
        }
        // Also marks the list full when the live count reaches the array length.
        if (this.currentSize >= this.variableIds.length) {
            this.full = true;
        }
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Unlinks the variable's node, marks its slot free with id -1, makes that slot the tail when
     * full so the next insert reuses it, and returns the node's weight. It returns 0 when the list
     * is empty or the variable is absent. usageInRowCount always drops, but removeFromRow runs
     * only with notifyConfig.
     */
    @Override
    public final float removeVariable(SolverVariable solverVariable, boolean notifyConfig) {
        int current = this.head;
        if (current == -1) {
            return 0.0f;
        }
        int previous = -1;
        int counter = 0;
        while (current != -1 && counter < this.currentSize) {
            if (this.variableIds[current] == solverVariable.id) {
                if (current == this.head) {
                    this.head = this.nextIds[current];
                } else {
                    int[] next = this.nextIds;
                    next[previous] = next[current];
                }
                if (notifyConfig) {
                    solverVariable.removeFromRow(this.system);
                }
                solverVariable.usageInRowCount--;
                this.currentSize--;
                this.variableIds[current] = -1;
                if (this.full) {
                    this.tail = current;
                }
                return this.weights[current];
            }
            previous = current;
            current = this.nextIds[current];
            counter++;
        }
        return 0.0f;
    }

    @Override
    public final int size() {
        return this.currentSize;
    }

    /**
     * Writes each node in list order as an arrow, the weight, a colon and the variable's own
     * string.
     */
    @Override
    public final String toString() {
        int current = this.head;
        String str = "";
        for (int counter = 0; current != -1 && counter < this.currentSize; counter++) {
            str = new StringBuilder(new StringBuilder(str + " -> ").append(this.weights[current]).append(" : ").toString())
                    .append(CacheVariables.of(this.variables)[this.variableIds[current]]).toString();
            current = this.nextIds[current];
        }
        return str;
    }
}
