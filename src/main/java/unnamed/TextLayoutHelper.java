/*
 * Text layout hooks: the builder hook is empty and overridable, and horizontal scrolling is read
 * by calling getHorizontallyScrolling through ReflectionUtils, with Boolean.FALSE passed.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public class TextLayoutHelper {

    public void applyBuilderOptions(StaticLayout.Builder builder, TextView textView) {}

    public boolean isHorizontallyScrolling(TextView textView) {
        return (Boolean) ReflectionUtils.invokeMethod(textView,
            "getHorizontallyScrolling", Boolean.FALSE);
    }
}
