/*
 * Modifier node that registers itself as the state's only text input node while attached, and
 * unregisters through the state when detached. It keeps the latest value passed to r in an
 * observable holder that starts as null.
 */
package textinput;

import C.v0_2;

import G.P_2;

import L.W_2;
import L.l0_2;

import app.timing.Z_2;

public final class TextInputModifierNode extends X.q_2 implements w0.l_2, w0.p_2, w0.m_2 {
    public State state;
    public v0_2 inputSession;
    public P_2 inputMethod;
    public final l0_2 currentInput;

    public TextInputModifierNode(State state, v0_2 inputSession, P_2 inputMethod) {
        this.state = state;
        this.inputSession = inputSession;
        this.inputMethod = inputMethod;
        this.currentInput = L.d_2.N(null, W_2.h);
    }

    @Override
    public void r(Z_2 localSemantics) {
        this.currentInput.setValue(localSemantics);
    }

    @Override
    public void onAttach() {
        // Attaching while another node is registered throws, which keeps at most one node per
        // state.
        if (this.state.textInputModifierNode != null) {
            throw new IllegalStateException("Expected textInputModifierNode to be null");
        } else {
            this.state.textInputModifierNode = this;
        }
    }

    @Override
    public void onDetach() {
        // Removal is left to the state, which receives this node.
        this.state.detachNode(this);
    }
}
