/*
 * Popup calculator: a PopupWindow whose digit and operator buttons append their own label text to
 * an EditText. The equals button builds a Calculate from that text and shows the result. Calculate
 * tokenizes the text with a regex, converts the infix tokens to postfix with an operator stack,
 * and then evaluates the postfix list on a stack of doubles. Any exception along the way becomes
 * the text "ERROR". The isClickEqlBtn flag, shared by the listeners, decides whether the next
 * digit starts a fresh expression.
 */
package com.obtador.lib_calculator;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PopupCalculator extends PopupWindow {
    /**
     * Parallel to buttonsNum: each id is looked up in initView and given a listener that appends
     * the button's label.
     */
    private int[] idNum = {
            R.id.txt0, R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4,
            R.id.txt5, R.id.txt6, R.id.txt7, R.id.txt8, R.id.txt9
    };
    /**
     * Parallel to buttonsCal. The labels of these buttons are the strings appended and later
     * parsed, so they must be the symbols Calculate recognises.
     */
    private int[] idCal = {
            R.id.txtPlus, R.id.txtMinus, R.id.txtMul, R.id.txtDiv, R.id.txtLeft, R.id.txtRight,
            R.id.txtDot
    };
    private Button[] buttonsCal = new Button[idCal.length];
    private Button[] buttonsNum = new Button[idNum.length];
    private EditText input;
    private Button buttonClear;
    private ImageButton buttonDel;
    private Button buttonEqu;
    private View view;
    private Activity activity;
    /**
     * Set true after equals so the next digit clears the result, and reset to false by an operator
     * so the expression continues from the result.
     */
    private boolean isClickEqlBtn = false;

    public PopupCalculator(Activity activity) {
        this.activity = activity;
        initView();
    }

    private static String Text;

    /**
     * Rounds to the nearest pixel, for example 290 dp at density 2.75 gives 797.5 plus 0.5, so 798
     * px.
     */
    private int dip2px(float dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the double's exact binary value rounded half-down to scale places, then returns to a
     * double to drop noise. For example, 0.30000000000000004 at scale 8 becomes 0.30000000, then
     * 0.3, then the text "0.3". A whole value such as 7.0 prints as "7".
     */
    private String formatDouble(double value, int scale) {
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_DOWN);
        String str = BigDecimal.valueOf(bigDecimal.doubleValue()).stripTrailingZeros().toPlainString();
        if (str.endsWith(".0")) {
            return str.substring(0, str.length() - 2);
        }
        return str;
    }

    /**
     * Relies on initView, run by the constructor, having inflated view. The window is 290 by 300
     * dp, anchored at the bottom-start corner 51 dp above the decor view's bottom, and an outside
     * touch dismisses it.
     */
    public void show() {
        this.setContentView(view);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setWidth(dip2px(290));
        this.setHeight(dip2px(300));
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.START | Gravity.BOTTOM, 0, dip2px(51));//显示
    }

    public void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.popup_calculator, null);
        view.findViewById(R.id.image_back).setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });
        input = (EditText) view.findViewById(R.id.input);//运算结果
        input.setText("");
        buttonEqu = (Button) view.findViewById(R.id.txtIs);//运算等号
        buttonEqu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // For "1+2*3", the Calculate output is "7.0", which formatDouble turns into "7".
                // An empty output parses as an error and stays empty. "ERROR" and "Infinity" also
                // fail in parsing or formatting, so they are shown as they are.
                Calculate calculate = new Calculate(input.getText().toString());
                String resultString = calculate.str.toString();
                try {
                    double weight = Double.parseDouble(resultString);
                    resultString = formatDouble(weight, 8);
                } catch (Exception ex) {

                }
                isClickEqlBtn = true;
                input.setText(resultString);
                // Keeps the cursor after the last character so appended input follows it.
                input.setSelection(resultString.length());

            }
        });

        buttonClear = (Button) view.findViewById(R.id.txtClear);//清空
        buttonClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                input.setText("");
            }
        });
        buttonDel = (ImageButton) view.findViewById(R.id.txtDel);//退格
        buttonDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes only the final character, and does nothing on empty input.
                if (!input.getText().toString().isEmpty()) {
                    Text = input.getText().toString();
                    Text = Text.substring(0, Text.length() - 1);
                    input.setText(Text);
                }
            }
        });
        //监听计算运算符的按钮事件
        for (int i = 0; i < idCal.length; i++) {
            buttonsCal[i] = (Button) view.findViewById(idCal[i]);
            // Each listener is given the button's label at setup time, not a fixed symbol.
            buttonsCal[i].setOnClickListener(new CalOnClick(buttonsCal[i].getText().toString()));
        }
        //监听数字按钮事件
        for (int i = 0; i < idNum.length; i++) {
            buttonsNum[i] = (Button) view.findViewById(idNum[i]);
            buttonsNum[i].setOnClickListener(new NumberOnClick(buttonsNum[i].getText().toString()));
        }
    }

    //监听点击计算运算符的Button的方法类
    class CalOnClick implements View.OnClickListener {

        /**
         * Parentheses are absent, so they may be repeated, and only an immediate repeat of the
         * same symbol is blocked: "5++" is refused but "5+-" is allowed.
         */
        String[] calSymbol = new String[]{"+", "-", "*", "/", "."};
        String Msg;

        public CalOnClick(String Msg) {
            this.Msg = Msg;
        }

        @Override
        public void onClick(View v) {
            String msg = Msg;
            for (int i = 0; i < calSymbol.length; i++) {
                if (msg.equals(calSymbol[i])) {//如果满足计算符号
                    // An empty input splits to one empty string, which matches no symbol, so the
                    // index below stays valid.
                    String[] inputStr = input.getText().toString().split("");//将获取到的EditText中的数据以字符串转数组的形式保存
                    //如果已经输入的最后一个字符串等于当前输入的字符串也就是不允许连续两次输入相同的计算符号，例如将"++"连续添加到数字后则算非法
                    if (inputStr[inputStr.length - 1].equals(calSymbol[i])) {
                        msg = "";
                    }
                }
            }
            // A point is appended only when isShowDecimalPoint allows it; otherwise msg becomes
            // empty and nothing is added.
            if (!isShowDecimalPoint(input.getText().toString()) && ".".equals(msg)) {

                msg = "";
            }
            input.append(msg);//运算符面板
            isClickEqlBtn = false;
        }

        /**
         * Scans backward through the trailing number. A digit seen after a point already means
         * that number has a point: "3.5" returns false, while "12" and "3.5+2" return true. Empty
         * input, a lone ".", or a trailing "." also return false.
         */
        private boolean isShowDecimalPoint(String inputStr) {
            if (TextUtils.isEmpty(inputStr)) {
                return false;
            }

            if (".".equals(inputStr)) {
                return false;
            }
            if (inputStr.endsWith(".")) {
                return false;
            }
            boolean isExistPoint = false;
            int length = inputStr.length();
            for (int i = length - 1; i >= 0; i--) {
                char achar = inputStr.charAt(i);
                //当前扫描到的字符为数字
                if (achar >= '0' && achar <= '9') {
                    if (isExistPoint) {
                        return false;
                    }
                    continue;
                } else if (achar == '.') {
                    //不能出现小数点后面有小数点的情况
                    isExistPoint = true;
                } else {
                    return true;
                }
            }

            return true;
        }
    }

    //监听点击数字面板的Button事件的方法类
    class NumberOnClick implements View.OnClickListener {

        String Msg;

        public NumberOnClick(String msg) {
            Msg = msg;
        }

        @Override
        public void onClick(View v) {
            // After equals, typing a digit replaces the shown result instead of extending it.
            if (isClickEqlBtn) {
                isClickEqlBtn = false;
                input.setText("");
            }
            input.append(Msg);
        }
    }

    public class Calculate {

        StringBuilder str;

        private double result;
        private int state;

        public String s1;

        /**
         * Evaluation runs at once in the constructor. str ends up holding the value text, an empty
         * text when there are no tokens, or "ERROR" when any exception is thrown.
         */
        public Calculate(String s) {
            s1 = s;
            try {
                eval();
            } catch (Exception ex) {
                // the conversion step may fail before the output string exists
                if (str == null) {
                    str = new StringBuilder();
                }
                str.delete(0,str.length());
                str.append("ERROR");
            }

        }

        /**
         * 将中缀表达式转换为后缀表达式
         *
         * @param dataElement
         * @return 转换好的后缀表达式
         * @throws EmptyStackException
         */
        public List<String> midToAfter(List<String> dataElement) throws EmptyStackException {

            List<String> resultList = new ArrayList<String>();
            Stack<String> operateStack = new Stack<String>();
            Iterator<String> iterator = dataElement.iterator();
            String tempValue = null;

            while (iterator.hasNext()) {
                String value = (String) (iterator.next());

                // Standard operator-stack conversion with two precedence levels. For example, 1 +
                // 2 * 3 becomes 1 2 3 * +, and 8 - 3 - 2 becomes 8 3 - 2 -, keeping left-to-right
                // order.
                switch (matchWitch(value)) {
                    case 1:  //(
                        operateStack.push(value);
                        break;

                    case 2:  //)
                        // A ")" with no matching "(" pops an empty stack, and the resulting
                        // EmptyStackException becomes "ERROR".
                        while (!(tempValue = (String) operateStack.pop()).equals("(")) {
                            resultList.add(tempValue);
                        }
                        break;

                    case 7:  //数字
                        resultList.add(value);
                        break;
                    default: { //符号
                        if (operateStack.isEmpty()) {
                            operateStack.push(value);
                            break;
                        }

                        if (operateStack.peek().equals("(")) {
                            operateStack.push(value);
                            break;
                        }

                        if (youxianji(value) > youxianji(operateStack.peek())) {
                            operateStack.push(value);
                        } else {

                            // Pops operators of equal or higher precedence into the output until a
                            // "(" or a lower-precedence operator is reached, and pushes the new
                            // one there.
                            while (!operateStack.isEmpty()) {
                                String peakStr = operateStack.peek();
                                if (peakStr.equals("(")) {
                                    operateStack.push(value);
                                    break;
                                }
                                if (youxianji(value) > youxianji(peakStr)) {

                                    operateStack.push(value);
                                    break;
                                } else {
                                    tempValue = (String) operateStack.pop();
                                    resultList.add(tempValue);
                                }
                            }
                            // The loop pushes only when it stops early, so if it emptied the stack
                            // the operator still has to be pushed here.
                            if (operateStack.isEmpty()) {
                                operateStack.push(value);
                            }
                        }
                    }
                }
            }

            while (!operateStack.isEmpty()) {
                // An unmatched "(" is flushed into the output here and later fails to parse as a
                // number, which also yields "ERROR".
                resultList.add(operateStack.pop());
            }

            Iterator it = resultList.iterator();
            StringBuffer sb = new StringBuffer();

            while (it.hasNext()) {
                sb.append(it.next() + " ");
            }

            return resultList;
        }

        /**
         * Only "+" and "-" rank 1, and every other string ranks 2.
         */
        public int youxianji(String src) {
            if (src.equals("+") || src.equals("-")) return 1;
            return 2;
        }

        /**
         * 匹配输入的字符串是怎样的运算符号
         *
         * @param input
         * @return 以不同的值来表示不同的运算符, 方便在进行中缀转后缀时使用switch来区分运算符进行操作
         */
        public int matchWitch(String input) {
            if (input.equals("(")) return 1;
            if (input.equals(")")) return 2;
            if (input.equals("+")) return 3;
            if (input.equals("-")) return 4;
            if (input.equals("*")) return 5;
            else if (input.equals("/")) return 6;
            // Every token that is not one of the six symbols, numbers included, maps to 7.
            return 7;
        }

        /**
         * 判断运算符并计算返回两个数计算结果
         */
        public Double singleEval(Double value1, Double value2, String fuhao) {
            Double result = 0.0;
            if (fuhao.equals("+")) result = value1 + value2;
            else if (fuhao.equals("-")) result = value1 - value2;
            else if (fuhao.equals("*")) result = value1 * value2;
            else result = value1 / value2;
            return result;
        }

        public double getResult() {
            return result;
        }

        public void setResult(double result) {
            this.result = result;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * 计算后缀表达式的结果
         *
         * @param dataElement 输入的中缀表达式已经被按符号检索出来然后放进List中的
         */
        public void countHouzhui(List<String> dataElement) {
            str =new StringBuilder("");	//初始化输出字符串
            state = 0;	//初始化状态为正常
            result = 0;	//结果为0

            Double value1;
            Double resultValue;
            String operation;
            Stack stack = new Stack<Double>();
            //计算
            Iterator iteartor = dataElement.iterator();
            while (iteartor.hasNext()) {
                operation = (String) iteartor.next();
                switch (matchWitch(operation)) {
                    //加减乘除运算符
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // The right operand is popped first, so for 8 3 - the call is
                        // singleEval(8, 3, "-"), giving 5. Too few operands throw
                        // EmptyStackException.
                        value1 = (Double) stack.pop();
                        Double temp = (Double) stack.pop();

                        resultValue = singleEval(temp, value1, operation);
                        stack.push(resultValue);

                        break;
                    default:
                        stack.push(Double.parseDouble(operation));
                        break;
                }
            }

            //运算结束，把最后出栈结果当作最后的结果返回
            if (stack.isEmpty()) {
                // Only an empty postfix list reaches this case; it leaves str empty and result 0.
                state = 1;	//非法计算方式
            } else {
                // Only the top value is used, so leftover operands are ignored: "2(3)" becomes the
                // postfix 2 3 and yields 3.
                result = (Double) stack.peek();
                str.append(stack.pop());
            }
        }

        public void eval() throws Exception {
            List<String> data = new ArrayList<String>();
            // Tokens are single operators, parentheses, or unsigned numbers like "12" or "3.5",
            // and other characters are skipped. A leading minus is given a zero left operand.
            Pattern pattern = Pattern.compile("[+\\-/\\*()]|\\d+\\.?\\d*");
            Matcher matcher = pattern.matcher(s1);
            while (matcher.find()) {
                data.add(matcher.group());
            }
            // Only a minus at the very start is padded. A minus after "(" or after another
            // operator, as in "2*-3", leaves an operator short of operands and ends in "ERROR".
            if (!data.isEmpty() && data.get(0).equals("-")) {
                data.add(0, "0");
            }
            data = midToAfter(data);
            countHouzhui(data);
        }

    }
}
