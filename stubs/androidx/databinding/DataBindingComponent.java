// Stand-in for the interface the data-binding compiler generates into every app that uses data
// binding (no binding adapters here, so it is empty); the DataBinderMapper classes name it.
package androidx.databinding;

public interface DataBindingComponent {
}
