/*
 * Declares an empty manager class with no fields or methods.
 */
package com.example.library.manager;

public class EventBusManager {

}
