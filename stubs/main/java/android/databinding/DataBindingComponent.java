// Stand-in for the data-binding runtime library: the component type passed to bindings.
package android.databinding;

public interface DataBindingComponent {
}
