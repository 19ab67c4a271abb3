/*
 * Runs Bean Validation over two open-API commands and compares the violations as a sorted string
 * of property:AnnotationName entries. The cases cover the required base fields, the range limits
 * on bill status and page size, and the required numbers of a latency option.
 */
package com.taltevo.propertymgr.rest.openapi;

import static org.junit.Assert.assertEquals;

import com.taltevo.propertymgr.rest.openapi.bill.ListBillOpenCommand;
import com.taltevo.propertymgr.rest.openapi.latencyOption.CreateLatencyOptionOpenCommand;

import java.util.Set;
import java.util.TreeSet;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.Test;

public class OpenApiCommandValidationTest {

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * The TreeSet sorts entries so toString gives a stable order for exact string comparison, and
     * repeated path and annotation pairs collapse into one.
     */
    private Set<String> violations(Object command) {
        Set<String> paths = new TreeSet<>();
        for (ConstraintViolation<Object> v : validator.validate(command)) {
            paths.add(v.getPropertyPath() + ":" + v.getConstraintDescriptor().getAnnotation().annotationType().getSimpleName());
        }
        return paths;
    }

    @Test
    public void listBillCommandChecksBaseFieldsAndRanges() {
        ListBillOpenCommand cmd = new ListBillOpenCommand();
        // A new command fails only on communityId and srcSystem.
        assertEquals("[communityId:NotEmpty, srcSystem:NotEmpty]", violations(cmd).toString());
        cmd.setCommunityId("1");
        cmd.setSrcSystem("erp");
        assertEquals(0, violations(cmd).size());
        // Bill status 3 and page size 0 each fall outside their declared Range.
        cmd.setBillStatus((byte) 3);
        cmd.setPageSize(0);
        assertEquals("[billStatus:Range, pageSize:Range]", violations(cmd).toString());
    }

    @Test
    public void createLatencyOptionRequiresItsNumbers() {
        CreateLatencyOptionOpenCommand cmd = new CreateLatencyOptionOpenCommand();
        cmd.setCommunityId("1");
        cmd.setSrcSystem("erp");
        cmd.setName("late fee");
        // With the base fields and name set, only the four numeric fields are reported as missing.
        assertEquals("[exemptDays:NotNull, isCountable:NotNull, rate:NotNull, taxRateType:NotNull]", violations(cmd).toString());
        cmd.setExemptDays(-1);
        cmd.setIsCountable((byte) 1);
        cmd.setRate(java.math.BigDecimal.ONE);
        cmd.setTaxRateType((byte) 3);
        // A negative exemptDays breaks PositiveOrZero and taxRateType 3 is out of range, while
        // isCountable and rate now pass.
        assertEquals("[exemptDays:PositiveOrZero, taxRateType:Range]", violations(cmd).toString());
    }
}
