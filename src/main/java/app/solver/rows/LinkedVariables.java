/*
 * Declares the operations a solver row's sparse variable-to-weight store offers: adding, setting,
 * removing and looking up weights, scaling all weights, positional access in list order, and size.
 * ArrayLinkedVariables implements it with an array-backed linked list.
 */
package app.solver.rows;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;

public interface LinkedVariables {
    float addFromRow(ArrayRow configHolder, boolean notifyConfig);

    void addVariable(SolverVariable solverVariable, float weight, boolean notifyConfig);

    void clear();

    boolean containsVariable(SolverVariable solverVariable);

    void divideAll(float divisor);

    float getValue(int index);

    SolverVariable getVariableAt(int index);

    float getVariableWeight(SolverVariable solverVariable);

    void invertAll();

    void putVariable(SolverVariable solverVariable, float value);

    float removeVariable(SolverVariable solverVariable, boolean notifyConfig);

    int size();
}
