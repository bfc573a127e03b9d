// Small working replacement for the Baidu map SDK's PoiSearch (Baidu's place service is a server
// that can't be had here), written from this app's calls: a keyword search in a city and a nearby
// search, over a small place list of its own (name, address, province, city, district, point, and
// the kind of place). A place matches a keyword that its name, address or kind contains; the city
// search keeps the places of the city asked for ("青岛" or "青岛市"; no city, no places), the nearby
// search the places within the radius of the centre, nearest first. When nothing matches it reports
// RESULT_NOT_FOUND.
// The result goes to the listener on the caller's thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    /** The places: name, address, province, city, district, latitude, longitude, kind. */
    private static final String[][] PLACES = {
            {"海景花园小区", "香港中路8号", "山东省", "青岛市", "市南区", "36.0662", "120.3830", "小区"},
            {"金湖小区", "金湖路18号", "山东省", "青岛市", "市南区", "36.0700", "120.3900", "小区"},
            {"青岛第二中学", "松岭路70号", "山东省", "青岛市", "崂山区", "36.1100", "120.4600", "学校"},
            {"台东步行街", "台东三路", "山东省", "青岛市", "市北区", "36.0830", "120.3550", "商圈"},
            {"青岛火车站", "泰安路2号", "山东省", "青岛市", "市南区", "36.0640", "120.3130", "交通"},
            {"泉城广场", "泺源大街", "山东省", "济南市", "历下区", "36.6610", "117.0210", "广场"},
            {"千佛山小区", "千佛山路5号", "山东省", "济南市", "历下区", "36.6460", "117.0300", "小区"},
            {"山东大学中心校区", "山大南路27号", "山东省", "济南市", "历城区", "36.6770", "117.0600", "学校"},
            {"烟台山公园", "历新路7号", "山东省", "烟台市", "芝罘区", "37.5480", "121.4060", "公园"},
            {"莱山花园小区", "迎春大街100号", "山东省", "烟台市", "莱山区", "37.4960", "121.4450", "小区"},
    };

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        String city = cityName(option.city);
        List<PoiInfo> found = new ArrayList<>();
        for (String[] p : PLACES) {
            if (!city.isEmpty() && cityName(p[3]).equals(city) && matches(p, option.keyword)) found.add(info(p));
        }
        return report(found);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final LatLng centre = option.location;
        List<PoiInfo> found = new ArrayList<>();
        for (String[] p : PLACES) {
            PoiInfo info = info(p);
            if (centre != null && distance(centre, info.location) <= option.radius && matches(p, option.keyword)) found.add(info);
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(centre, a.location), distance(centre, b.location));
            }
        });
        return report(found);
    }

    public void destroy() {
        listener = null;
    }

    private boolean report(List<PoiInfo> found) {
        if (listener != null) {
            listener.onGetPoiResult(found.isEmpty() ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                    : new PoiResult(SearchResult.ERRORNO.NO_ERROR, found));
        }
        return true;
    }

    private static String cityName(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    private static boolean matches(String[] p, String keyword) {
        String k = keyword == null ? "" : keyword.trim();
        return k.isEmpty() || p[0].contains(k) || (p[3] + p[4] + p[1]).contains(k) || p[7].contains(k);
    }

    private static PoiInfo info(String[] p) {
        PoiInfo info = new PoiInfo();
        info.name = p[0];
        info.address = p[3] + p[4] + p[1];
        info.province = p[2];
        info.city = p[3];
        info.area = p[4];
        info.location = new LatLng(Double.parseDouble(p[5]), Double.parseDouble(p[6]));
        return info;
    }

    /** Metres between two points on the earth (haversine). */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
