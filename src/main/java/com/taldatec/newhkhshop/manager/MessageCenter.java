/*
 * Static publish-subscribe registry keyed by integer message type. register adds a listener to the
 * list for that type, skipping duplicates, and unRegister removes it. pushMessage calls every
 * listener of a type in registration order, on the caller's thread. All three methods synchronize
 * on the same string literal, which is interned, so they exclude one another. Listeners stay
 * referenced until they are unregistered.
 */
package com.taldatec.newhkhshop.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局消息调度器
 */
public class MessageCenter {

    /**
     * 购物车商品数量消息
     */
    public static final int MESSAGE_SHOPCAR_MESSAGE = 0x1001;
    /**
     * 消息数量消息
     */
    public static final int MESSAGE_COUNT_MESSAGE = 0x999;


    private static Map<Integer, List<MessageListener>> messageList = new HashMap<>();

    /**
     * 注册到某个消息模板
     * @param messageTemplate   消息模板
     * @param listener
     */
    public static void register(int messageTemplate, MessageListener listener) {
        // A string literal is one interned object, so this lock is shared with unRegister and
        // pushMessage.
        synchronized ("lock") {
            if (!messageList.containsKey(messageTemplate)) {
                List<MessageListener> list = new ArrayList<>();
                list.add(listener);
                messageList.put(messageTemplate, list);
            } else {
                List<MessageListener> list = messageList.get(messageTemplate);
                // Registering the same listener twice, as judged by equals, is a no-op.
                if (list.contains(listener)) return;
                list.add(listener);
            }
        }
    }

    /**
     * 将监听器在某个消息模板中移除
     * @param messageTemplate       消息模板
     * @param listener
     */
    public static void unRegister(int messageTemplate, MessageListener listener) {
        synchronized ("lock") {
            if (!messageList.containsKey(messageTemplate)) {
                // An unknown type or an unregistered listener throws instead of being ignored, so
                // callers must pair unRegister with an earlier register.
                throw new NullPointerException("未注册消息类型");
            }
            List<MessageListener> list = messageList.get(messageTemplate);
            if (!list.contains(listener)) {
                throw new NullPointerException("未注册消息模板");
            }
            list.remove(listener);
        }
    }

    /**
     * 推送消息
     * @param messageTemplate   消息模板
     */
    public static void pushMessage(int messageTemplate) {
        // Listeners receive null as the object.
        pushMessage(messageTemplate, null);
    }

    /**
     * 推送消息并携带object对象
     * @param messageTemplate
     * @param object
     */
    public static void pushMessage(int messageTemplate, Object object) {
        synchronized ("lock") {
            if (messageList.containsKey(messageTemplate)) {
                List<MessageListener> list = messageList.get(messageTemplate);
                // Callbacks run while the lock is held. A listener that registers or unregisters
                // for this same type during the loop changes the list being iterated, and
                // ArrayList's iterator then throws ConcurrentModificationException.
                for (MessageListener listener : list) {
                    listener.onMessage(messageTemplate, object);
                }
            }
        }

    }

    /**
     * 消息接收器
     */
    public interface MessageListener {
        void onMessage(int messageTemplate, Object object);
    }
}
