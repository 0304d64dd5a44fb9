// Stand-in for androidx.core.app.CustomDialogFragment, a class of the app's modified AndroidX (not in AndroidX).
package androidx.core.app;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment base of the app's dialog fragments.
 */
public class CustomDialogFragment extends DialogFragment {
}
