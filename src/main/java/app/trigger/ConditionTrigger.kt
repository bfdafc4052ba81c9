/*
 * Runs a list of div actions when a boolean condition is true, and evaluates it again whenever a
 * variable it reads changes. The init block follows the mode expression and attaches one shared
 * observer to each referenced variable. Evaluation needs the main thread and an attached view.
 * lastResult keeps the previous outcome, so on_condition mode fires only on a change from false to
 * true.
 */
package app.trigger

import com.yandex.div.core.Disposable
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.DivViewFacade
import com.yandex.div.core.expression.variables.VariableController
import com.yandex.div.core.util.Assert
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.data.Variable
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.evaluable.Evaluator
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.util.SynchronizedList
import com.yandex.div2.DivAction
import com.yandex.div2.DivTrigger

class ConditionTrigger(
        val rawExpression: String,
        val condition: Evaluable,
        val evaluator: Evaluator,
        val actions: List<DivAction>,
        val modeExpression: Expression<DivTrigger.Mode>,
        val resolver: ExpressionResolver,
        val divActionHandler: DivActionHandler,
        val variableController: VariableController,
        val errorCollector: ErrorCollector
) {

    val variableObserver: (Variable) -> Unit = { evaluateCondition() }
    val variables = SynchronizedList<Variable>()
    var modeDisposable: Disposable

    var viewFacade: DivViewFacade? = null
    var mode = DivTrigger.Mode.ON_CONDITION
    /**
     * This changes only after a successful evaluation with a view attached. It starts as false, so
     * a condition that is true on its first evaluation fires.
     */
    var lastResult: Boolean = false

    init {
        modeDisposable = modeExpression.observeAndGet(resolver) { mode = it }

        for (variableName in condition.variables) {
            val variableOrNull = variableController.getMutableVariable(variableName)
            if (variableOrNull != null) {
                variableOrNull.addObserver(variableObserver)
                variables.add(variableOrNull)
            } else {
                // A variable declared later gets the observer when it is declared and causes an
                // immediate evaluation, because its current value may already satisfy the
                // condition.
                variableController.declarationNotifier.doOnVariableDeclared(variableName) { variable ->
                    variable.addObserver(variableObserver)
                    variables.add(variable)
                    evaluateCondition()
                }
            }
        }
    }

    fun evaluateCondition() {
        Assert.assertMainThread()
        // With no view attached, nothing is evaluated and lastResult stays as it was.
        val viewFacade = viewFacade ?: return

        val conditionResult = try {
            evaluator.eval(condition) as Boolean
        } catch (e: EvaluableException) {
            val ex = RuntimeException("Condition evaluation failed: '$rawExpression'!", e)
            Assert.fail(null, ex)
            errorCollector.logError(ex)
            // A failed evaluation leaves lastResult unchanged and runs no actions.
            return
        }

        val oldResult = lastResult
        lastResult = conditionResult

        if (conditionResult) {
            // Do not fire if mode == 'on_condition' and result was already 'true'.
            val executeActions = mode != DivTrigger.Mode.ON_CONDITION
                    || (!oldResult || !conditionResult)
            // This fires unless mode is on_condition and oldResult was true. For example, false
            // then true fires once, while true then true does not.
            if (executeActions) {
                for (action in actions) {
                    divActionHandler.handleAction(action, viewFacade)
                }
            }
        }
    }
}
