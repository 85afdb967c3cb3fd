/*
 * Delivers loaded records with their count, plus refresh and empty-list events.
 */
package app.element.listener;

import com.tellato.xmedia.elements.ElementRecordInfo;

import java.util.ArrayList;

public interface RecordListListener {
    void onRecordsLoaded(ArrayList<ElementRecordInfo> recordList, int recordListCount);

    void onRefresh2();

    void onEmpty();
}
