/*
 * Evaluates an XPath comparison (=, !=, <, <=, >, >=) between two operand queries. evaluate runs
 * both operands against the same context and classifies each result with getValueType. It swaps
 * the operands when the left type ranks lower, then picks a comparator from one of two static
 * delegate tables indexed by the two types: equalityComparers for op codes 3 and 4,
 * orderingComparers for the rest. The delegates forward to private static compare methods that
 * reduce everything to number, string or boolean comparisons. Node-set operands are walked through
 * the NodeSetCursor helper, and a node-set comparison is true as soon as one node satisfies it.
 */
package com.aspose.zip.private_.xpath;

import com.aspose.zip.private_.arrays.AsyncOperation;
import com.aspose.zip.private_.arrays.ObjectHelper;
import com.aspose.zip.private_.arrays.Objects2;
import com.aspose.zip.private_.diagnostics.Debug;
import com.aspose.zip.private_.conversion.CloneableValue;
import com.aspose.zip.private_.conversion.ValueConverter;
import com.aspose.zip.private_.navigation.NodeIterator;
import com.aspose.zip.private_.navigation.NodeNavigator;
import com.aspose.zip.private_.visitor.QueryVisitor;

public final class LogicalExpr extends ValueQuery {
    /**
     * Operator code: 3 and 4 are = and !=, and 5 to 8 are <, <=, > and >=, as compareNumbers
     * shows. evaluate may reverse a local copy of it but never changes this field.
     */
    private int op;

    /**
     * Left operand; evaluate calls its evaluate with the caller's context before it evaluates the
     * right operand.
     */
    private bv left;

    /**
     * Right operand, evaluated with the same context as the left one.
     */
    private bv right;

    /**
     * Stores the operator and both operand queries as given; no type check or operand ordering
     * happens until evaluate.
     */
    public LogicalExpr(int op, Query left, Query right) {
        this.op = op;
        this.left = left;
        this.right = right;
    }

    /**
     * Used by copy() and clone(): the operator is copied, and each operand goes through cloneQuery
     * instead of sharing the other expression's references.
     */
    private LogicalExpr(LogicalExpr other) {
        super(other);
        op = other.op;
        left = cloneQuery(other.left);
        right = cloneQuery(other.right);
    }

    /**
     * Visits the left operand's query tree and then the right one's; the comparison node itself
     * gets no callback of its own.
     */
    @Override
    public void accept(QueryVisitor visitor) {
        left.accept(visitor);
        right.accept(visitor);
    }

    /**
     * Both operands are fully evaluated before any comparison, and the result is a boolean from
     * one delegate. Example: for 5 < nodes the types are 0 and 3, so the operands are swapped and
     * the ordering table sends the call to compareQueryNumber.
     */
    @Override
    public Object evaluate(NodeIterator context) {
        // Local copy of the operator, so the reversal below affects only this call and leaves the
        // field intact for the next evaluation.
        int op = this.op;
        Object left = this.left.evaluate(context);
        Object right = this.right.evaluate(context);
        // Type indices select the table row and column; rows run Number, String, Boolean, Query,
        // RTF, as labelled in the tables.
        int leftType = getValueType(left);
        int rightType = getValueType(right);
        // The tables fill only cells whose column does not exceed the row. When the left type
        // ranks lower, the operands and their types are swapped, and the operator passes through
        // Operator.reverseOperator for the new order.
        if (leftType < rightType) {
            op = Operator.reverseOperator(op);
            Object leftTmp = left;
            left = right;
            right = leftTmp;
            int leftTypeTmp = leftType;
            leftType = rightType;
            rightType = leftTypeTmp;
        }

        // op codes 3 and 4 are the equality operators (= and !=)
        if (op == 3 || op == 4) {
            return equalityComparers[leftType][rightType].compare(op, left,
                    right);
        } else {
            // Codes 5 to 8 go to orderingComparers, where every comparison ends up between
            // numbers; the equality table keeps string and boolean comparisons.
            return orderingComparers[leftType][rightType].compare(op, left,
                    right);
        }
    }

    /**
     * Node-set against node-set for = or !=: true if some pair of nodes, one from each set, has
     * string values that are equal under op 3 or unequal under op 4. Trace with left values a and
     * b, right value b, op 3: a against b fails, the right set runs out and is reset, then b
     * against b matches and the result is true.
     */
    private static boolean compareQueryQueryEq(int op, Object idxLeft, Object idxRight) {
        // eq is true for = and false for !=, so a pair counts when stringEquals returns the same
        // value as eq.
        boolean eq = (op == 3);
        NodeSetCursor query1 = new NodeSetCursor(idxLeft);
        NodeSetCursor query2 = new NodeSetCursor(idxRight);
        while (query1.advance()) {
            // The right cursor is reset after each full scan, so this fires only when the right
            // set yields no node at all. In that case no pair exists and the answer is false.
            if (!query2.advance()) {
                return false;
            }
            String str1 = query1.currentString();
            do {
                String str2 = query2.currentString();
                if ((Objects2.stringEquals(str1, str2) == eq)) {
                    return true;
                }
            } while (query2.advance());
            // Resets the right query so the next left node is again compared against every right
            // node. The left query is never reset and is consumed only once.
            query2.retreat();
        }
        return false;
    }

    /**
     * Node-set ordering: each node's string value becomes a number through NumberFunctions.number.
     * The result is true if any left/right pair satisfies the operator, using the same nested scan
     * and reset as the equality version.
     */
    private static boolean compareQueryQueryOrd(int op, Object idxLeft, Object idxRight) {
        NodeSetCursor query1 = new NodeSetCursor(idxLeft);
        NodeSetCursor query2 = new NodeSetCursor(idxRight);
        while (query1.advance()) {
            if (!query2.advance()) {
                return false;
            }
            double num1 = (NumberFunctions.number(query1.currentString()));
            do {
                double num2 = (NumberFunctions.number(query2.currentString()));
                if (compareNumbers(op, num1, num2)) {
                    return true;
                }
            } while (query2.advance());
            query2.retreat();
        }
        return false;
    }

    /**
     * Node-set against number: true at the first node whose numeric value satisfies the operator
     * against the number, and false for an empty set. Both tables use it, because compareNumbers
     * handles all six codes.
     */
    private static boolean compareQueryNumber(int op, Object idxLeft, Object idxRight) {
        NodeSetCursor query = new NodeSetCursor(idxLeft);
        // The number operand is unboxed through ValueConverter.requireNotNull before the scan
        // starts.
        double num = ValueConverter.requireNotNull(idxRight, double.class).doubleValue();
        while (query.advance()) {
            double num2 = (NumberFunctions.number(query.currentString()));
            // The node value stays on the left and the number on the right, matching the operand
            // order settled in evaluate.
            if (compareNumbers(op, num2, num)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Node-set = string: true if any node's string value equals the string under op 3, or differs
     * from it under op 4. No numeric conversion takes place.
     */
    private static boolean compareQueryStringEq(int op, Object idxLeft, Object idxRight) {
        NodeSetCursor query = new NodeSetCursor(idxLeft);
        String str = (String) idxRight;
        while (query.advance()) {
            if (compareStrings(op, query.currentString(), str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Node-set ordering against a string: the string is converted to a number once, before the
     * loop, and each node's value is then converted and compared with it.
     */
    private static boolean compareQueryStringOrd(int op, Object idxLeft, Object idxRight) {
        NodeSetCursor query = new NodeSetCursor(idxLeft);
        double num = (NumberFunctions.number((String) idxRight));
        while (query.advance()) {
            double num2 = (NumberFunctions.number(query.currentString()));
            if (compareNumbersOrdered(op, num2, num)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Node-set = boolean: the node-set counts as true when a single advance finds a node, so only
     * the first node is pulled. For example, an empty set = true() gives false, and an empty set
     * != true() gives true.
     */
    private static boolean compareQueryBoolEq(int op, Object idxLeft, Object idxRight) {
        return (compareBooleans(op, (new NodeSetCursor(idxLeft)).advance(),
                ValueConverter.requireNotNull(idxRight, boolean.class).booleanValue()));
    }

    /**
     * Ordering with a boolean: the node-set becomes 1.0 if it has a node and 0.0 if it is empty.
     * The boolean is converted with NumberFunctions.number, and the two numbers are compared.
     */
    private static boolean compareQueryBoolOrd(int op, Object idxLeft, Object idxRight) {
        return (compareNumbersOrdered(op, ((new NodeSetCursor(idxLeft)).advance() ? 1.0 : 0.0), (NumberFunctions.number(ValueConverter.requireNotNull(idxRight, boolean.class).booleanValue()))));
    }

    /**
     * Result tree fragment = node-set: the fragment's text from stringValue is compared as a
     * string with each node's value until one satisfies the operator.
     */
    private static boolean compareRtfQueryEq(int op, Object idxLeft, Object idxRight) {
        String str = stringValue(idxLeft);
        NodeSetCursor query = new NodeSetCursor(idxRight);
        while (query.advance()) {
            if (compareStrings(op, str, query.currentString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fragment ordering against a node-set: the fragment text is converted to a number once, then
     * compared with each node's numeric value. The fragment stays on the left, so the operator
     * applies in that direction.
     */
    private static boolean compareRtfQueryOrd(int op, Object idxLeft, Object idxRight) {
        double num1 = (NumberFunctions.number(stringValue(idxLeft)));
        NodeSetCursor query = new NodeSetCursor(idxRight);
        while (query.advance()) {
            double num2 = (NumberFunctions.number(query.currentString()));
            if (compareNumbersOrdered(op, num1, num2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared boolean equality: op 3 requires left == right, and any other code requires the two to
     * differ. Example with op 4, true and false: equals is false and left == right is false, so
     * the result is true.
     */
    private static boolean compareBooleans(int op, boolean left, boolean right) {
        boolean equals = (op == 3);
        return equals == (left == right);
    }

    /**
     * Boolean = boolean: both values are unboxed through requireNotNull and handed to
     * compareBooleans.
     */
    private static boolean compareBoolBoolEq(int op, Object idxLeft, Object idxRight) {
        return compareBooleans(op, ValueConverter.requireNotNull(idxLeft, boolean.class).booleanValue(),
                ValueConverter.requireNotNull(idxRight, boolean.class).booleanValue());
    }

    /**
     * Boolean ordering: both booleans become numbers through NumberFunctions.number before
     * compareNumbersOrdered compares them.
     */
    private static boolean compareBoolBoolOrd(int op, Object idxLeft, Object idxRight) {
        return compareNumbersOrdered(op, (NumberFunctions.number(ValueConverter.requireNotNull(idxLeft, boolean.class).booleanValue())), (NumberFunctions.number(ValueConverter.requireNotNull(idxRight, boolean.class).booleanValue())));
    }

    /**
     * Boolean = number: the number is turned into a boolean with BooleanFunctions.toBoolean, so
     * the comparison is made in boolean terms, not numeric ones.
     */
    private static boolean compareBoolNumberEq(int op, Object idxLeft, Object idxRight) {
        return compareBooleans(op, ValueConverter.requireNotNull(idxLeft, boolean.class).booleanValue(),
                (BooleanFunctions.toBoolean(ValueConverter.requireNotNull(idxRight, double.class).doubleValue())));
    }

    /**
     * Boolean ordering against a number: the boolean becomes a number, and the number operand is
     * used as it is.
     */
    private static boolean compareBoolNumberOrd(int op, Object idxLeft, Object idxRight) {
        return compareNumbersOrdered(op, (NumberFunctions.number(ValueConverter.requireNotNull(idxLeft, boolean.class).booleanValue())),
                ValueConverter.requireNotNull(idxRight, double.class).doubleValue());
    }

    /**
     * Boolean = string: the string is turned into a boolean through BooleanFunctions.toBoolean,
     * then compared with compareBooleans.
     */
    private static boolean compareBoolStringEq(int op, Object idxLeft, Object idxRight) {
        return compareBooleans(op, ValueConverter.requireNotNull(idxLeft, boolean.class).booleanValue(),
                (BooleanFunctions.toBoolean((String) idxRight)));
    }

    /**
     * Fragment = boolean: the fragment's text is converted to a boolean, and the boolean operand
     * stays on the right.
     */
    private static boolean compareRtfBoolEq(int op, Object idxLeft, Object idxRight) {
        return compareBooleans(op, (BooleanFunctions.toBoolean(stringValue(idxLeft))),
                ValueConverter.requireNotNull(idxRight, boolean.class).booleanValue());
    }

    /**
     * Boolean ordering against a string: both sides become numbers, the string through
     * NumberFunctions.number.
     */
    private static boolean compareBoolStringOrd(int op, Object idxLeft, Object idxRight) {
        return compareNumbersOrdered(op, (NumberFunctions.number(ValueConverter.requireNotNull(idxLeft, boolean.class).booleanValue())),
                (NumberFunctions.number((String) idxRight)));
    }

    /**
     * Fragment ordering against a boolean: the fragment text and the boolean are each converted to
     * a number first.
     */
    private static boolean compareRtfBoolOrd(int op, Object idxLeft, Object idxRight) {
        return compareNumbersOrdered(op, (NumberFunctions.number(stringValue(idxLeft))),
                (NumberFunctions.number(ValueConverter.requireNotNull(idxRight, boolean.class).booleanValue())));
    }

    /**
     * Numeric comparison for all six codes, used wherever one operand is a number, so it serves
     * both tables. Example: op 6 with 2.0 and 2.0 returns true, and op 4 with the same values
     * returns false.
     */
    private static boolean compareNumbers(int op, double left, double right) {
        switch (op) {
            case 3:
                return (left == right);

            case 4:
                return (left != right);

            case 5:
                return (left < right);

            case 6:
                return (left <= right);

            case 7:
                return (left > right);

            case 8:
                return (left >= right);

            // Any other code is reported through Debug.Fail and treated as a false comparison.
            default:
                Debug.Fail("Unexpected Operator.op code in cmpNumberNumber()");
                return false;
        }
    }

    /**
     * Numeric comparison for the ordering codes 5 to 8 only, used by ordering comparisons whose
     * operands were converted from other types. Codes 3 and 4 land in the default branch here.
     */
    private static boolean compareNumbersOrdered(int op, double left, double right) {
        switch (op) {
            case 5:
                return (left < right);

            case 6:
                return (left <= right);

            case 7:
                return (left > right);

            case 8:
                return (left >= right);

            // Reaching this branch means an equality code came through an ordering path; it is
            // reported and counts as false.
            default:
                Debug.Fail("Unexpected Operator.op code in cmpNumberNumberO()");
                return false;
        }
    }

    /**
     * Number against number: both operands are unboxed and compared directly, for equality and
     * ordering alike.
     */
    private static boolean compareNumberNumber(int op, Object idxLeft, Object idxRight) {
        return compareNumbers(op, ValueConverter.requireNotNull(idxLeft, double.class).doubleValue(),
                ValueConverter.requireNotNull(idxRight, double.class).doubleValue());
    }

    /**
     * String against number: the string is converted with NumberFunctions.number and compared
     * numerically. Both tables use this method.
     */
    private static boolean compareStringNumber(int op, Object idxLeft, Object idxRight) {
        double right = ValueConverter.requireNotNull(idxRight, double.class).doubleValue();

        return (compareNumbers(op, ((NumberFunctions.number((String) idxLeft))), right));
    }

    /**
     * Fragment against number: the fragment's text is converted to a number before comparing; both
     * tables share this method too.
     */
    private static boolean compareRtfNumber(int op, Object idxLeft, Object idxRight) {
        double right = ValueConverter.requireNotNull(idxRight, double.class).doubleValue();

        return (compareNumbers(op, (NumberFunctions.number(stringValue(idxLeft))), right));
    }

    /**
     * True when the strings are equal under op 3, or unequal under any other code. Only the
     * equality table reaches this, so callers pass just 3 or 4.
     */
    private static boolean compareStrings(int op, String left, String right) {
        return ((op == 3) == Objects2.stringEquals(left, right));
    }

    /**
     * String = string: both operands are cast to String and compared without conversion.
     */
    private static boolean compareStringStringEq(int op, Object idxLeft, Object idxRight) {
        return compareStrings(op, (String) idxLeft, (String) idxRight);
    }

    /**
     * Fragment = string: the fragment's text is compared with the string operand.
     */
    private static boolean compareRtfStringEq(int op, Object idxLeft, Object idxRight) {
        return compareStrings(op, stringValue(idxLeft), (String) idxRight);
    }

    /**
     * Fragment = fragment: the text values of both fragments are compared as strings.
     */
    private static boolean compareRtfRtfEq(int op, Object idxLeft, Object idxRight) {
        return compareStrings(op, stringValue(idxLeft), stringValue(idxRight));
    }

    /**
     * String ordering: both strings are converted to numbers before comparing; the strings
     * themselves are never compared character by character.
     */
    private static boolean compareStringStringOrd(int op, Object idxLeft, Object idxRight) {
        return compareNumbersOrdered(op, (NumberFunctions.number((String) idxLeft)),
                (NumberFunctions.number((String) idxRight)));
    }

    /**
     * Fragment ordering against a string: both sides are converted to numbers.
     */
    private static boolean compareRtfStringOrd(int op, Object idxLeft, Object idxRight) {
        return compareNumbersOrdered(op, (NumberFunctions.number(stringValue(idxLeft))),
                (NumberFunctions.number((String) idxRight)));
    }

    /**
     * Fragment ordering against a fragment: both text values are converted to numbers.
     */
    private static boolean compareRtfRtfOrd(int op, Object idxLeft, Object idxRight) {
        return compareNumbersOrdered(op, (NumberFunctions.number(stringValue(idxLeft))),
                (NumberFunctions.number(stringValue(idxRight))));
    }

    /**
     * Common shape of every table entry: compare receives the operator code and the two operand
     * values in the order evaluate settled on.
     */
    private static abstract class ComparisonDelegate extends AsyncOperation {
        public abstract boolean compare(int op, Object left, Object right);
    }

    /**
     * Equality comparators indexed [leftType][rightType]. Each row fills only the columns up to
     * its own index and leaves the rest null, because evaluate swaps operands so the right type
     * never ranks higher. Each entry forwards to one static compare method and reports a fixed
     * identifier string through getDelegateId.
     */
    private static final ComparisonDelegate[][] equalityComparers = {
            // Number
            {
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpNumberNumber(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareNumberNumber(op, left, right);
                        }
                    },
                    null, null, null, null},
            // String
            {
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpStringNumber(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareStringNumber(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpStringStringE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareStringStringEq(op, left, right);
                        }
                    },
                    null, null, null},
            // Boolean
            {
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpBoolNumberE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareBoolNumberEq(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpBoolStringE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareBoolStringEq(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpBoolBoolE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareBoolBoolEq(op, left, right);
                        }
                    },
                    null, null},
            // Query
            {
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpQueryNumber(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareQueryNumber(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpQueryStringE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareQueryStringEq(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpQueryBoolE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareQueryBoolEq(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpQueryQueryE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareQueryQueryEq(op, left, right);
                        }
                    },
                    null},
            // RTF
            {
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfNumber(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareRtfNumber(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfStringE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareRtfStringEq(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfBoolE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareRtfBoolEq(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfQueryE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareRtfQueryEq(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfRtfE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareRtfRtfEq(op, left, right);
                        }
                    }}};
    /**
     * Ordering comparators with the same layout as equalityComparers. The Number-column cells of
     * the Number, String, Query and RTF rows reuse the methods that handle all six codes, and the
     * other cells call the Ord methods.
     */
    private static final ComparisonDelegate[][] orderingComparers = {
            // Number
            {
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpNumberNumber(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareNumberNumber(op, left, right);
                        }
                    },
                    null, null, null, null},
            // String
            {
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpStringNumber(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareStringNumber(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpStringStringO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareStringStringOrd(op, left, right);
                        }
                    },
                    null, null, null},
            // Boolean
            {
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpBoolNumberO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareBoolNumberOrd(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpBoolStringO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareBoolStringOrd(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpBoolBoolO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareBoolBoolOrd(op, left, right);
                        }
                    },
                    null, null},
            // Query
            {
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpQueryNumber(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareQueryNumber(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpQueryStringO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareQueryStringOrd(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpQueryBoolO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareQueryBoolOrd(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpQueryQueryO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareQueryQueryOrd(op, left, right);
                        }
                    },
                    null},
            // RTF
            {
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfNumber(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareRtfNumber(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfStringO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareRtfStringOrd(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfBoolO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareRtfBoolOrd(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfQueryO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareRtfQueryOrd(op, left, right);
                        }
                    },
                    new ComparisonDelegate() {
                        @Override
                        public String getDelegateId() {
                            return "com.aspose.zip.private_.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfRtfO(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
                        }

                        @Override
                        public boolean compare(int op, Object left, Object right) {
                            return compareRtfRtfOrd(op, left, right);
                        }
                    }}};

    /**
     * Returns a new LogicalExpr built by the private copy constructor, with cloned operands.
     */
    @Override
    public NodeIterator copy() {
        return new LogicalExpr(this);
    }

    /**
     * Text of a result tree fragment: the operand is cast to NodeNavigator and its getValue is
     * returned, so a non-navigator value fails the cast.
     */
    private static String stringValue(Object rtf) {
        return ((NodeNavigator) rtf).getValue();
    }

    /**
     * Constant priority reported by every comparison expression, whatever its operator.
     */
    @Override
    public int getPriority() {
        return 2;
    }

    /**
     * Forward-only cursor over a node-set operand. advance pulls the next node from the wrapped
     * Query, currentString reads that node's value, and retreat resets the whole query to its
     * start instead of stepping back one node.
     */
    private static class NodeSetCursor extends CloneableValue {
        private Query nodes;
        /**
         * Node from the last advance; it is null before the first advance and after the set is
         * exhausted, and currentString must not be called then.
         */
        private NodeNavigator current;

        public NodeSetCursor() {
        }

        /**
         * Wraps the operand cast to Query. The query is shared, not copied, so advancing the
         * cursor consumes the operand itself.
         */
        public NodeSetCursor(Object nodeSet) {
            this.nodes = (Query) nodeSet;
            this.current = null;
        }

        public final boolean advance() {
            current = nodes.nextNode();
            return (current != null);
        }

        public final void retreat() {
            nodes.reset();
        }

        public final String currentString() {
            return current.getValue();
        }

        /**
         * Copies the query reference and the current node into dst, so both cursors drive one
         * underlying query.
         */
        public void copyTo(NodeSetCursor dst) {
            if (dst == null) dst = new NodeSetCursor();
            dst.nodes = nodes;
            dst.current = current;
        }

        /**
         * New cursor carrying the same query and current node. Because the query is shared, this
         * is not an independent iterator.
         */
        public NodeSetCursor duplicate() {
            NodeSetCursor dup = new NodeSetCursor();
            copyTo(dup);
            return dup;
        }

        @Override
        public Object clone() {
            return duplicate();
        }

        /**
         * Two cursors are equal when both their query and their current node match under
         * ObjectHelper.areEqual.
         */
        private boolean sameState(NodeSetCursor other) {
            return ObjectHelper.areEqual(other.nodes, this.nodes) && ObjectHelper.areEqual(other.current, this.current);
        }

        /**
         * Null and non-cursor objects are unequal, the same instance is equal, and anything else
         * is decided by sameState.
         */
        @Override
        public boolean equals(Object other) {
            if (ObjectHelper.referenceEquals(null, other)) return false;
            if (ObjectHelper.referenceEquals(this, other)) return true;
            if (!(other instanceof NodeSetCursor)) return false;
            return sameState((NodeSetCursor) other);
        }

        /**
         * Returns the same duplicate that clone() produces.
         */
        @Override
        public Object Clone() {
            return duplicate();
        }

        /**
         * Casts the target to NodeSetCursor and copies this cursor's state into it through copyTo.
         */
        @Override
        public void CloneTo(Object target) {
            copyTo((NodeSetCursor) target);
        }
    }

    /**
     * Same copy as copy(), returned as Object.
     */
    @Override
    public Object clone() {
        return copy();
    }

}
