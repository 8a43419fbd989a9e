/*
 * Supplies a demo BPM type and a launcher: start() builds a Spring context from the placeholder
 * configurer, SpringContextUtils, BmpiConfig and this class, and main uses that context to start a
 * process for a JSON bill and then end it through the callback bean.
 */
package io.finer.third.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.finer.third.config.BmpiConfig;

import org.jeecg.common.util.SpringContextUtils;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;

public class BpmiExample implements IBpmiStartInstance, IBpmiCallbackBill {
    public String startInstance(JSONObject bill, String billId, String billType, String callBackService) {
        // For billType loan, billId 7 and service bill this gives loan-7@bill.
        return billType + "-" + billId + "@" + callBackService;
    }

    public String getBpmType() {
        return "demo";
    }

    static AnnotationConfigApplicationContext start() {
        return new AnnotationConfigApplicationContext(PropertySourcesPlaceholderConfigurer.class,
                SpringContextUtils.class, BmpiConfig.class, BpmiExample.class);
    }

    public static void main(String[] args) throws Exception {
        AnnotationConfigApplicationContext context = start();
        JSONObject bill = JSON.parseObject(args[0]);
        // If args[3] is given, it picks the BPM type; otherwise the configured default applies.
        System.out.println("started: " + IBpmiStartInstance.getInstance(args.length > 3 ? args[3] : null)
                .startInstance(bill, "bpmiExample"));
        context.getBean("bpmiExample", IBpmiCallbackBill.class).bpmInstanceEnd(bill.getString("id"), null, args[1], args[2], null);
        System.out.println("ended: " + args[1]);
    }
}
