/*
 * Searches the place.db SQLite file under DBManager.DB_PATH for places whose Chinese or pinyin
 * city, state or country column contains a keyword, and turns each matching row into a
 * CountryBean. The constructor opens the database, and getProvinceList closes it in its finally
 * block whatever the outcome of the query.
 */
package izx.mwode.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CountryDao {
    private SQLiteDatabase database;

    public CountryDao() {
        database = SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH
                + "/" + "place.db", null);
    }


    /**
     * 按关键字查询地点列表
     *
     * @param dataSourse 查询关键字
     */
    public List<CountryBean> getProvinceList(String dataSourse) {
        List<CountryBean> countryBeanList = new ArrayList<>();
        try {
            String QueryStr = "SELECT city_zh,state_zh,country_zh from place WHERE city_zh LIKE ? or state_zh LIKE ? or country_zh LIKE ? or city_py like ? or state_py LIKE ? or country_py like ? limit 20";
            // The same %keyword% pattern fills all six placeholders, so a substring match in any
            // one of the six columns selects the row; for keyword abc the pattern is %abc%. A null
            // keyword becomes the text %null%, and at most 20 rows come back.
            String pattern = "%" + dataSourse + "%";
            Cursor cursor = database.rawQuery(QueryStr, new String[]{pattern, pattern, pattern, pattern, pattern, pattern});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String city_zh = cursor.getString(cursor.getColumnIndex("city_zh"));
                    String state_zh = cursor.getString(cursor.getColumnIndex("state_zh"));
                    String country_zh = cursor.getString(cursor.getColumnIndex("country_zh"));
                    CountryBean c = new CountryBean();
                    c.setCity_zh(city_zh);
                    c.setCountry_zh(country_zh);
                    c.setState_zh(state_zh);
                    countryBeanList.add(c);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return countryBeanList;
    }


}
