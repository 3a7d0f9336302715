// Stand-in for the maker's upgrade service listener (com.norvarel.open.qbase.upgrade, not served by any registry here).
package com.norvarel.open.qbase.upgrade;

public interface IUpgradeDialogListener {
    void onFinished();
}
