// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates per app (no
// binding adapters are declared here, so it has no members).
package androidx.databinding;

/**
 * The app's set of binding adapter providers.
 */
public interface DataBindingComponent {
}
