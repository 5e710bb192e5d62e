package com.sybevex.app;

import android.app.Application;

import unnamed.CompletableTask;
import unnamed.TaskHandler;
import unnamed.TopicSubscriber;
import unnamed.UserSession;

/** The application: hands its context to the session and subscribes to the sellers' topic. */
public final class App extends Application {
    public CompletableTask subscription;

    @Override
    public void onCreate() {
        super.onCreate();
        UserSession.init(this);
        subscription = new TaskHandler((byte) 1).startFrom(new TopicSubscriber(this));
    }
}
