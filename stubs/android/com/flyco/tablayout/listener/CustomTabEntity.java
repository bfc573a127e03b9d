// Stand-in for FlycoTabLayout's CustomTabEntity, written from this app's calls: the data of one
// CommonTabLayout tab (the app's TabEntity implements it): its title and its icons (0 for none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
