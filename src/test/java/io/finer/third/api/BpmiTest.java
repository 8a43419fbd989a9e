/*
 * Tests type lookup, the fallback to a default type, and the start and end callbacks, each against
 * a context that BpmiExample.start() builds for the test instance; the third-bpm.default system
 * property must be set before that context starts.
 */
package io.finer.third.api;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;

import io.finer.third.config.BmpiConfig;

import org.jeecg.common.exception.JeecgBootException;
import org.junit.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class BpmiTest {
    static {
        // This runs before the field initializer below, because start() fails without this
        // property.
        System.setProperty("third-bpm.default", "demo");
    }

    private final AnnotationConfigApplicationContext context = BpmiExample.start();

    @Test
    public void getInstanceMatchesTypeIgnoringCase() {
        assertTrue(IBpmiStartInstance.getInstance("DEMO") instanceof BpmiExample);
        // An unknown type throws rather than falling back to the default.
        assertThrows(JeecgBootException.class, () -> IBpmiStartInstance.getInstance("x"));
    }

    @Test
    public void getInstanceFallsBackToDefault() {
        // An empty type falls back to the configured default, demo.
        assertTrue(IBpmiStartInstance.getInstance("") instanceof BpmiExample);
        context.getBean(BmpiConfig.class).setDefaultBpmType(null);
        // With no default configured, the lookup fails with a not-configured message.
        assertTrue(assertThrows(JeecgBootException.class, IBpmiStartInstance::getInstance).getMessage().startsWith("未配置"));
        System.clearProperty("third-bpm.default");
        assertThrows(BeanCreationException.class, BpmiExample::start);
        // Restored because later tests build their contexts from this property.
        System.setProperty("third-bpm.default", "demo");
    }

    @Test
    public void startInstanceReadsIdAndTypeFromBill() throws Exception {
        // The two-argument call takes id and billType from the bill, so 7 and loan give
        // loan-7@bill.
        assertEquals("loan-7@bill", IBpmiStartInstance.getInstance().startInstance(JSON.parseObject("{id:7,billType:'loan'}"), "bill"));
    }

    @Test
    public void bpmInstanceEndChecksItsArguments() throws Exception {
        IBpmiCallbackBill bill = context.getBean(BpmiExample.class);
        bill.bpmInstanceEnd("7", null, "finish", "agree", null);
        bill.bpmInstanceEnd("7", null, "terminate", null, null);
        assertThrows(RuntimeException.class, () -> bill.bpmInstanceEnd(null, null, "finish", "agree", null));
        assertThrows(RuntimeException.class, () -> bill.bpmInstanceEnd("7", null, "stop", "agree", null));
        assertThrows(RuntimeException.class, () -> bill.bpmInstanceEnd("7", null, "finish", "ok", null));
    }
}
