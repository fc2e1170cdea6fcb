// Missing part of the AndroidViewModel library (eu.inloop.viewmodel; not served by any registry): a screen's data-binding setup.
package eu.inloop.viewmodel.binding;

/** What a screen gives as its data-binding setup; every screen here answers null (no data binding). */
public class ViewModelBindingConfig {
}
