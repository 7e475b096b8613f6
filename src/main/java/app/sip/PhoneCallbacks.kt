/*
 * Turns a (Any?) -> Unit callback into one phone view model action chosen by callbackType: 0
 * places a call on true, 1 to 4 forward a string, and any other type stores a CallState in the UI
 * state, calling logCallToServer when it is ENDED or ERROR.
 */
package app.sip

import com.lanberio.app.ui.phone.PhoneViewModel
import kotlinx.coroutines.flow.update

class PhoneCallbacks(private val phoneViewModel: PhoneViewModel, private val callbackType: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when(callbackType)
        {
            0 -> if(obj as Boolean){
                phoneViewModel.makeCall()
            }
            1 -> phoneViewModel.appendDigit(obj as String)
            2 -> phoneViewModel.updateDialNumber(obj as String)
            3 -> phoneViewModel.updateContactsSearch(obj as String)
            4 -> phoneViewModel.dialContact(obj as String)
            else -> {
                val callState = obj as CallState
                phoneViewModel._uiState.update { it.copy(callState = callState) }
                if (callState == CallState.ENDED || callState == CallState.ERROR) {
                    phoneViewModel.logCallToServer()
                }
            }
        }
    }
}
