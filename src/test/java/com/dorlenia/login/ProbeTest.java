package com.dorlenia.login;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ForumServer;
import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    ForumServer server;
    Host host;

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void probe() throws Exception {
        Activity a = host.launch();
        System.out.println("LAUNCHED " + a);
        host.until(() -> host.front() instanceof MainActivity, 8000);
        System.out.println("FRONT " + host.front());
        host.run(2000);
        System.out.println("FRONT2 " + host.front());
    }
}
