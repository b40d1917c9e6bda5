package app.databinding.meta;

import androidx.databinding.BindingBuildInfo;

/**
 * Build-time marker used by data binding code generation.
 */
@BindingBuildInfo
public class BindingBuildMarker {
}
