package com.android.theme.xiu.app.themewidget.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.app.themewidget.entity.MyWidgetBean;
import com.android.theme.xiu.app.themewidget.entity.MyWidgetImage;
import com.android.theme.xiu.app.themewidget.entity.MyWidgetInfo;

import java.util.ArrayList;
import java.util.List;

public final class MyWidgetDao_Impl implements MyWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyWidgetInfo> __insertionAdapterOfMyWidgetInfo;

  private final EntityInsertionAdapter<MyWidgetImage> __insertionAdapterOfMyWidgetImage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInfoById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImageByWidgetId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImageById;

  public MyWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Same column order and nullif(?, 0) key handling as MyWidgetInfoDao_Impl.
    this.__insertionAdapterOfMyWidgetInfo = new EntityInsertionAdapter<MyWidgetInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `my_widget_info`(`widgetId`,`topPadding`,`bottomPadding`,`leftPadding`,`rightPadding`,`widgetRadius`,`widgetTransparency`,`autoPlayInterval`,`title`,`subTitle`,`thirdTitle`,`widgetType`,`subWidgetType`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyWidgetInfo value) {
        stmt.bindLong(1, value.getWidgetId());
        stmt.bindDouble(2, value.getTopPadding());
        stmt.bindDouble(3, value.getBottomPadding());
        stmt.bindDouble(4, value.getLeftPadding());
        stmt.bindDouble(5, value.getRightPadding());
        stmt.bindDouble(6, value.getWidgetRadius());
        stmt.bindDouble(7, value.getWidgetTransparency());
        stmt.bindLong(8, value.getAutoPlayInterval());
        bindString(stmt, 9, value.getTitle());
        bindString(stmt, 10, value.getSubTitle());
        bindString(stmt, 11, value.getThirdTitle());
        stmt.bindLong(12, value.getWidgetType());
        stmt.bindLong(13, value.getSubWidgetType());
        stmt.bindLong(14, value.getCreateTime());
      }
    };
    this.__insertionAdapterOfMyWidgetImage = new EntityInsertionAdapter<MyWidgetImage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `my_widget_image`(`imageId`,`widgetId`,`imageUrl`,`createTime`,`sort`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyWidgetImage value) {
        stmt.bindLong(1, value.getImageId());
        stmt.bindLong(2, value.getWidgetId());
        bindString(stmt, 3, value.getImageUrl());
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getSort());
      }
    };
    this.__preparedStmtOfDeleteInfoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from my_widget_info where widgetId = ?";
      }
    };
    this.__preparedStmtOfDeleteImageByWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from my_widget_image where widgetId = ?";
      }
    };
    this.__preparedStmtOfDeleteImageById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from my_widget_image where imageId = ?";
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertInfo(MyWidgetInfo widgetInfo) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyWidgetInfo.insert(widgetInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertImage(List<MyWidgetImage> imageList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyWidgetImage.insert(imageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The widget row and its images are written together: either both are stored or neither.
   */
  @Override
  public void save(MyWidgetBean myWidgetBean, List<MyWidgetImage> imageList) {
    __db.beginTransaction();
    try {
      insertInfo(myWidgetBean.getWidgetInfo());
      if (imageList != null && !imageList.isEmpty()) {
        insertImage(imageList);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private void deleteByKey(SharedSQLiteStatement statement, int key) {
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, key);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public void deleteInfoById(int id) {
    deleteByKey(__preparedStmtOfDeleteInfoById, id);
  }

  @Override
  public void deleteImageByWidgetId(int id) {
    deleteByKey(__preparedStmtOfDeleteImageByWidgetId, id);
  }

  @Override
  public void deleteImageById(int id) {
    deleteByKey(__preparedStmtOfDeleteImageById, id);
  }

  /**
   * Removes the widget and its images in one transaction.
   */
  @Override
  public void deleteByWidgetId(int widgetId) {
    __db.beginTransaction();
    try {
      deleteImageByWidgetId(widgetId);
      deleteInfoById(widgetId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImageByIdList(int[] idList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from my_widget_image where imageId in (");
    StringUtil.appendPlaceholders(_stringBuilder, idList.length);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (int _item : idList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyWidgetImage> selectImageList(int widgetId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from my_widget_image where widgetId = ? order by sort", 1);
    _statement.bindLong(1, widgetId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
      final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final List<MyWidgetImage> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new MyWidgetImage(_cursor.getInt(_cursorIndexOfImageId), _cursor.getInt(_cursorIndexOfWidgetId),
            _cursor.getString(_cursorIndexOfImageUrl), _cursor.getLong(_cursorIndexOfCreateTime), _cursor.getInt(_cursorIndexOfSort)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the widget rows of the query and gives each its images (the @Relation of
   * MyWidgetBean), all inside one transaction so rows and images agree.
   */
  private List<MyWidgetBean> queryBeans(RoomSQLiteQuery _statement) {
    __db.beginTransaction();
    try {
      final List<MyWidgetBean> _result = new ArrayList<>();
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfWidgetId = _cursor.getColumnIndexOrThrow("widgetId");
        final int _cursorIndexOfTopPadding = _cursor.getColumnIndexOrThrow("topPadding");
        final int _cursorIndexOfBottomPadding = _cursor.getColumnIndexOrThrow("bottomPadding");
        final int _cursorIndexOfLeftPadding = _cursor.getColumnIndexOrThrow("leftPadding");
        final int _cursorIndexOfRightPadding = _cursor.getColumnIndexOrThrow("rightPadding");
        final int _cursorIndexOfWidgetRadius = _cursor.getColumnIndexOrThrow("widgetRadius");
        final int _cursorIndexOfWidgetTransparency = _cursor.getColumnIndexOrThrow("widgetTransparency");
        final int _cursorIndexOfAutoPlayInterval = _cursor.getColumnIndexOrThrow("autoPlayInterval");
        final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
        final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
        final int _cursorIndexOfThirdTitle = _cursor.getColumnIndexOrThrow("thirdTitle");
        final int _cursorIndexOfWidgetType = _cursor.getColumnIndexOrThrow("widgetType");
        final int _cursorIndexOfSubWidgetType = _cursor.getColumnIndexOrThrow("subWidgetType");
        final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
        while (_cursor.moveToNext()) {
          MyWidgetInfo info = new MyWidgetInfo(_cursor.getInt(_cursorIndexOfWidgetId),
              _cursor.getFloat(_cursorIndexOfTopPadding), _cursor.getFloat(_cursorIndexOfBottomPadding),
              _cursor.getFloat(_cursorIndexOfLeftPadding), _cursor.getFloat(_cursorIndexOfRightPadding),
              _cursor.getFloat(_cursorIndexOfWidgetRadius), _cursor.getFloat(_cursorIndexOfWidgetTransparency),
              _cursor.getInt(_cursorIndexOfAutoPlayInterval), _cursor.getString(_cursorIndexOfTitle),
              _cursor.getString(_cursorIndexOfSubTitle), _cursor.getString(_cursorIndexOfThirdTitle),
              _cursor.getInt(_cursorIndexOfWidgetType), _cursor.getInt(_cursorIndexOfSubWidgetType));
          info.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          _result.add(new MyWidgetBean(info));
        }
      } finally {
        _cursor.close();
        _statement.release();
      }
      for (MyWidgetBean bean : _result) {
        bean.setWidgetImageList(selectImageList(bean.getWidgetInfo().getWidgetId()));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MyWidgetBean selectById(int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from my_widget_info where widgetId = ?", 1);
    _statement.bindLong(1, id);
    List<MyWidgetBean> beans = queryBeans(_statement);
    return beans.isEmpty() ? null : beans.get(0);
  }

  @Override
  public List<MyWidgetBean> selectList() {
    return queryBeans(RoomSQLiteQuery.acquire("select * from my_widget_info order by createTime desc", 0));
  }

  @Override
  public List<MyWidgetBean> selectListByWidgetType(int widgetType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from my_widget_info where widgetType = ? order by createTime desc", 1);
    _statement.bindLong(1, widgetType);
    return queryBeans(_statement);
  }

  @Override
  public List<MyWidgetBean> selectListByIds(int[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from my_widget_info where widgetId in (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(") order by createTime desc");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.length);
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return queryBeans(_statement);
  }

  @Override
  public int selectWidgetCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from my_widget_info", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
