/*
 * Binds property third-bpm.default, the workflow type used when getInstance receives none.
 */
package io.finer.third.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Data
public class BmpiConfig {
    @Value("${third-bpm.default}")
    private String defaultBpmType;
}
