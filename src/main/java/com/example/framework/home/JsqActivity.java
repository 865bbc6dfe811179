/*
 * Implements a two-line calculator screen: an expression line shows the raw input and a result
 * line shows a live preview or the final value. Every key press arrives at onClick, which builds
 * currentInput from digit keys and routes operator, equals, clear and backspace keys to
 * inputOperator, evaluate and resetCalculator. The fields currentInput, firstOperand,
 * pendingOperator and resultShown are the shared state. An empty currentInput means an operator
 * was just pressed, and resultShown marks that the screen holds a final value. Operands are parsed
 * as doubles, and whole results are printed without a fraction.
 */
package com.example.framework.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.example.framework.R;
import com.example.framework.ui.BaseActivity;

public class JsqActivity extends BaseActivity implements View.OnClickListener {

    public TextView expressionText;
    public TextView resultText;

    /**
     * Operand being typed; "0" is the idle value that the next digit replaces, and "" right after
     * an operator means no second operand has been typed yet.
     */
    public String currentInput   = "0";
    /**
     * Left operand as text, empty until an operator key is pressed.
     */
    public String firstOperand   = "";
    /**
     * One of + - × ÷ %, or empty when no operation is pending; these symbols must match the switch
     * cases in evaluate and updatePreview.
     */
    public String pendingOperator = "";
    /**
     * True after evaluate shows a final value; the next digit then starts a new calculation, while
     * the next operator chains from the result.
     */
    public boolean resultShown   = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_jsq);

        // The listener returns the insets unchanged, so no system-bar padding is applied to the
        // root here.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main), (v, insets) -> insets);

        // 表达式行与结果行
        expressionText = findViewById(R.id.tv_calc_expression);
        resultText     = findViewById(R.id.tv_calc_result);

        View root = findViewById(R.id.main);
        // Digit-like keys; each id must also appear in the first branch of onClick, because that
        // branch appends the key's label text.
        int[] numBtns = {
            R.id.tv_0, R.id.tv_1,
            R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.tv_5, R.id.tv_6, R.id.tv_7,
            R.id.tv_8, R.id.tv_9, R.id.tv_dot,
            R.id.tv_00
        };
        for (int id : numBtns) {
            root.findViewById(id).setOnClickListener(this);
        }

        // Operator keys; the percent key is handled as the remainder operator in evaluate.
        int[] opBtns = {
            R.id.btn_add, R.id.btn_subtract, R.id.btn_multiply,
            R.id.btn_divide, R.id.tv_percent
        };
        for (int id : opBtns) {
            root.findViewById(id).setOnClickListener(this);
        }

        findViewById(R.id.tv_ac).setOnClickListener(this);
        findViewById(R.id.btn_backspace).setOnClickListener(this);
        findViewById(R.id.btn_equal).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    // ================================================================
    //  事件分发
    // ================================================================

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_0 || id == R.id.tv_1 || id == R.id.tv_2
                || id == R.id.tv_3 || id == R.id.tv_4 || id == R.id.tv_5
                || id == R.id.tv_6 || id == R.id.tv_7 || id == R.id.tv_8
                || id == R.id.tv_9 || id == R.id.tv_dot || id == R.id.tv_00) {

            // The button's own label is the appended text, so a key labelled "00" appends two
            // characters at once.
            String digit = ((TextView) v).getText().toString();
            // A digit typed after a final result discards that result and restores the large
            // expression line and small grey result line.
            if (resultShown) {
                currentInput   = "0";
                pendingOperator = "";
                firstOperand   = "";
                resultShown    = false;
                // 恢复公式行样式（大字）
                expressionText.setTextSize(52);
                expressionText.setTextColor(
                    getResources().getColor(R.color.calc_text_color, getTheme()));
                // 恢复结果行样式（小字，灰色）
                resultText.setTextSize(23);
                resultText.setTextColor(Color.parseColor("#858585"));
                resultText.setText("0");
            }
            // Allows at most one decimal point per operand; a leading "." extends "0" (or the empty
            // operand after an operator) to "0.".
            if (digit.equals(".")) {
                if (!currentInput.contains(".")) {
                    currentInput = (currentInput.isEmpty() ? "0" : currentInput) + ".";
                }
            } else {
                // A lone "0" is replaced rather than extended, so typing 0 then 5 gives "5", not
                // "05".
                currentInput = currentInput.equals("0") ? digit : currentInput + digit;
            }
            updatePreview();

        } else if (id == R.id.btn_backspace) {
            // After a final result, backspace clears everything instead of deleting one character
            // of the result.
            if (resultShown) {
                resetCalculator(false);
                return;
            }
            // Deleting the last remaining character falls back to "0", e.g. "12" becomes "1" and
            // then "0". An empty input just after an operator also becomes "0", which completes
            // the expression for the preview.
            if (currentInput.length() > 1) {
                currentInput = currentInput.substring(0, currentInput.length() - 1);
            } else {
                currentInput = "0";
            }
            updatePreview();

        } else if (id == R.id.tv_ac) {
            resetCalculator(false);

        } else if (id == R.id.btn_equal) {
            evaluate();

        } else if (id == R.id.btn_add) {
            inputOperator("+");
        } else if (id == R.id.btn_subtract) {
            inputOperator("-");
        } else if (id == R.id.btn_multiply) {
            inputOperator("×");
        } else if (id == R.id.btn_divide) {
            inputOperator("÷");
        } else if (id == R.id.tv_percent) {
            inputOperator("%");
        }
    }

    // ================================================================
    //  核心逻辑
    //
    //  输入数字时：  公式行显示原始按键    结果行显示预览计算结果
    //  按运算符时：  公式行：firstOperand + op    结果行清空
    //  按 =：evaluate() 计算 → 结果行显示最终值
    //
    //  evaluate() 在有 firstOperand 与 pendingOperator 时执行，
    //  普通按键触发预览时不调用 evaluate()
    // ================================================================

    /**
     * 正式计算（按 = 或链式输入运算符时调用）。
     * 缺少第一操作数或运算符时直接返回；当前输入为空时按 0 计算。
     */
    public final void evaluate() {
        // Nothing to compute without both a left operand and an operator, e.g. pressing = right
        // after typing one number.
        if (firstOperand.isEmpty() || pendingOperator.isEmpty()) return;
        // E.g. "8×" followed by = computes 8 × 0.
        if (currentInput.isEmpty()) currentInput = "0";

        try {
            double a = Double.parseDouble(firstOperand);
            double b = Double.parseDouble(currentInput);
            double result;
            switch (pendingOperator) {
                case "+": result = a + b;   break;
                case "-": result = a - b;   break;
                case "×": result = a * b;   break;
                case "÷":
                    // Division by zero shows the error text and clears the state, keeping that
                    // text on screen.
                    if (b == 0) {
                        expressionText.setText("错误");
                        resetCalculator(true);
                        return;
                    }
                    result = a / b;
                    break;
                case "%":
                    // A zero divisor gives the error text, as for division, not NaN.
                    if (b == 0) {
                        expressionText.setText("错误");
                        resetCalculator(true);
                        return;
                    }
                    // Java's floating-point remainder keeps the sign of the left operand, e.g. 7 %
                    // 3 = 1 and -7 % 3 = -1.
                    result = a % b;
                    break;
                default:  result = 0;
            }
            // Whole values print without ".0": 6×2 = 12.0 equals its long cast 12, giving "12",
            // while 7÷2 = 3.5 differs from 3, giving "3.5". Values beyond the long range saturate
            // the cast, fail the comparison and keep the double form.
            long longVal = (long) result;
            String resStr = (result == (double) longVal)
                    ? String.valueOf(longVal)
                    : String.valueOf(result);
            // The result becomes currentInput so that a following operator can chain from it.
            currentInput  = resStr;
            firstOperand  = "";
            pendingOperator = "";
            // 结果行显示最终值，公式行变为小字灰色
            resultText.setText(resStr);
            expressionText.setTextSize(23);
            expressionText.setTextColor(Color.parseColor("#858585"));
            // 结果行大字
            resultText.setTextSize(52);
            resultText.setTextColor(getResources().getColor(R.color.calc_text_color, getTheme()));
            resultShown = true;
        } catch (Exception e) {
            // Any parse failure shows the error text and resets the state while leaving that text
            // displayed.
            expressionText.setText("错误");
            resetCalculator(true);
        }
    }

    /**
     * 重置计算器状态。
     * @param keepDisplay true = 保留当前屏幕文字（用于错误恢复）；
     *                    false = 清空显示（用于 AC / Backspace）
     */
    public final void resetCalculator(boolean keepDisplay) {
        // With keepDisplay true only the state is cleared, so the error text set by the caller
        // stays visible until the next key press.
        currentInput    = "0";
        firstOperand    = "";
        pendingOperator = "";
        resultShown     = false;
        if (!keepDisplay) {
            expressionText.setText("0");
            resultText.setText("");
            // 恢复结果行样式
            resultText.setTextSize(23);
            resultText.setTextColor(Color.parseColor("#858585"));
            // 恢复公式行样式
            expressionText.setTextSize(52);
            expressionText.setTextColor(
                getResources().getColor(R.color.calc_text_color, getTheme()));
        }
    }

    /**
     * 处理加减乘除（含 %）按键。
     * 已有运算符且当前输入为空：仅替换运算符。
     * 未显示结果且操作数不全：记录第一操作数与运算符后刷新显示。
     * 否则先求值（或沿用已显示的结果）作为新的第一操作数，
     * 公式行显示 "firstOperand + pendingOperator"，结果行清空。
     */
    public final void inputOperator(String op) {
        // 有待定运算符但当前输入为空：替换运算符
        if (!pendingOperator.isEmpty() && currentInput.isEmpty()) {
            // E.g. "5+" followed by × becomes "5×" without any evaluation.
            pendingOperator = op;
            expressionText.setText(firstOperand + op);
            return;
        }
        // 无法立即运算：只存 firstOperand + 运算符
        if (!resultShown && (firstOperand.isEmpty() || pendingOperator.isEmpty()
                || currentInput.isEmpty())) {
            // E.g. typing 5 then + stores firstOperand "5" and pendingOperator "+", and it empties
            // currentInput so that updatePreview shows "5+".
            if (firstOperand.isEmpty()) {
                firstOperand = currentInput;
            }
            pendingOperator = op;
            currentInput    = "";
            updatePreview();
            return;
        }
        // 链式：先求值，把结果当新第一操作数
        if (resultShown) {
            // evaluate() 已执行，currentInput 即结果
            firstOperand = currentInput;
        } else {
            evaluate(); // currentInput 已被替换为结果
            firstOperand = currentInput;
        }
        pendingOperator = op;
        currentInput    = "";
        resultShown     = false;
        // 公式行显示 firstOperand + 运算符，结果行清空
        expressionText.setText(firstOperand + op);
        // 切换到运算符输入状态：公式行大字，结果行小字清空
        expressionText.setTextSize(52);
        expressionText.setTextColor(getResources().getColor(R.color.calc_text_color, getTheme()));
        resultText.setTextSize(23);
        resultText.setTextColor(Color.parseColor("#858585"));
        resultText.setText("");
    }

    /**
     * 每次输入后刷新双行显示：
     *   公式行 = firstOperand + 运算符 + currentInput（实时显示原始输入）
     *   结果行 = 当公式有效时实时预览计算结果；公式不完整时清空
     */
    public final void updatePreview() {
        // 公式行：实时拼接原始输入字符串
        StringBuilder expression = new StringBuilder();
        if (!firstOperand.isEmpty())             expression.append(firstOperand);
        if (!pendingOperator.isEmpty())          expression.append(pendingOperator);
        if (!currentInput.isEmpty())             expression.append(currentInput);
        // An empty expression still shows "0".
        expressionText.setText(expression.length() > 0 ? expression.toString() : "0");

        // 结果行：公式完整时预览计算，否则清空
        if (!firstOperand.isEmpty() && !pendingOperator.isEmpty()
                && !currentInput.isEmpty()) {
            try {
                double a = Double.parseDouble(firstOperand);
                double b = Double.parseDouble(currentInput);
                double r;
                switch (pendingOperator) {
                    case "+": r = a + b;  break;
                    case "-": r = a - b;  break;
                    case "×": r = a * b;  break;
                    case "÷":
                        // Unlike evaluate, a zero divisor here only shows the error text and keeps
                        // the state, so typing continues, e.g. "8÷0" followed by 5 gives "8÷5".
                        if (b == 0) { resultText.setText("错误"); return; }
                        r = a / b; break;
                    case "%":
                        if (b == 0) { resultText.setText("错误"); return; }
                        r = a % b; break;
                    default:  r = 0;
                }
                // Uses the same whole-number formatting as evaluate.
                long longValue = (long) r;
                String preview = (r == (double) longValue)
                        ? String.valueOf(longValue)
                        : String.valueOf(r);
                resultText.setText(preview);
            } catch (Exception ignored) {
                resultText.setText("错误");
            }
        } else {
            resultText.setText("");
        }
    }

}
