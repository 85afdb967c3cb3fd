/*
 * Tells whether a zero-based page index comes before the last page; for example, with 25 items at
 * 10 per page the last index is 2.
 */
package util;

public class PagingUtils {
    public static boolean hasMorePages(int totalCount, int count, int pageIndex) {
        if (totalCount < 1) {
            return false;
        }

        int isRemainPage = totalCount % count == 0 ? 0 : 1;

        int endPageIndex = totalCount / count - 1 + isRemainPage;

        return pageIndex < endPageIndex;

    }
}
