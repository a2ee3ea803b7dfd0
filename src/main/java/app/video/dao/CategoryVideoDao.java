/*
 * Defines Room access to category_video rows: it reads all rows or one by category_id, and inserts
 * one or many rows, replacing any that conflict.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.model.entity.CategoryVideo;

import java.util.List;

@Dao
public interface CategoryVideoDao {

    @Query("SELECT * FROM category_video")
    List<CategoryVideo> getAll();

    /**
     * With several matching rows only the first is mapped; with none, null is returned.
     */
    @Query("SELECT * FROM category_video WHERE category_id=:category_id")
    CategoryVideo findByCategoryId(int category_id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(CategoryVideo videos);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CategoryVideo> videos);


}
