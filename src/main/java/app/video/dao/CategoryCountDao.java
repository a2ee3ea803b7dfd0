/*
 * Room data-access interface for per-category count rows, offering lookup by id,
 * insert-or-replace, and a per-category total over rows recorded after a given date.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.model.entity.CategoryCount;
import com.android.theme.xiu.model.entity.CategorySimpleCount;

import java.util.List;

@Dao
public interface CategoryCountDao {

    @Query("SELECT * FROM category_count WHERE id=:id")
    CategoryCount findById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(CategoryCount categoryCount);

    /**
     * Totals cp_count per category for newer rows and keeps only positive totals, largest first;
     * for example, rows (1,3), (1,-3) and (2,5) yield only category 2 with count 5.
     */
    @Query("SELECT category_id,sum(cp_count) as count FROM category_count WHERE record_date>:record_date group by category_id HAVING count > 0 order by count desc")
    List<CategorySimpleCount> getCategorySimpleCounts(String record_date);

}
