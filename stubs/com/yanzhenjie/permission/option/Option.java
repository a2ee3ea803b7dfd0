// Stand-in for AndPermission (com.yanzhenjie.permission.option.Option), not served by any registry.
package com.yanzhenjie.permission.option;

import com.yanzhenjie.permission.runtime.RuntimeOption;

public interface Option {
    RuntimeOption runtime();
}
