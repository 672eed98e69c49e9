/*
 * Turns a TxMode parameter into a single compose-mode Token. It does this through getTokens rather
 * than execute, so the caller receives the token list. setParameter keeps only a TxMode parameter,
 * and writeTo writes it followed by the opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.model.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.Token;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TxModeOperator extends PclOperator {
    public static final int opcode = 120;
    private PclParameter txMode;

    @Override
    public List<HtmlDtdCatalog> getTokens() {
        // Without the parameter, getTokens returns null rather than an empty list, so callers must
        // handle null.
        if (txMode == null) {
            return null;
        }

        int mode = getIntValue(txMode);

        Token composeMode = new Token();
        // Mode 1 maps to token value 0, and every other mode maps to 1. For example, 0, 2 or -1
        // each produce 1.
        if (mode == 1) {
            composeMode.setValue(0);
        } else {
            composeMode.setValue(1);
        }

        // The returned list always holds exactly one token.
        List<HtmlDtdCatalog> tokens = new ArrayList<HtmlDtdCatalog>();
        tokens.add(composeMode);
        return tokens;
    }

    @Override
    public String getOperatorName() {
        return formatName(opcode);
    }

    @Override
    public void writeTo(DataOutput output) throws IOException {
        writeParameter(txMode, output);
        output.writeByte(opcode);
    }

    @Override
    protected void setParameter(PclParameter parameter) {
        // Any parameter not named TxMode is ignored.
        if (parameter.getName().equals(ParameterName.TxMode)) {
            txMode = parameter;
        }
    }

    public PclParameter getTxMode() {
        return txMode;
    }

    public void setTxMode(PclParameter txMode) {
        this.txMode = txMode;
    }
}
