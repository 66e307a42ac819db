/*
 * Turns a list of annotated beans into an .xlsx spreadsheet through reflection and returns the
 * generated file name, or null when the list is null or empty. Header cells come from the
 * annotation names on the first element's class and go into row 0. Each element then fills the
 * next row with its annotated field values, written raw or converted by a date pattern, a
 * key/value lookup or an if/else choice. All header and body cells build up in one list, which is
 * handed with the full output path to ExcelUtils.createX. parseSuperObject also writes the fields
 * of the direct superclass into columns to the right of the class's own fields.
 */
package com.melnoro.baseUtil.utils;

import com.melnoro.baseUtil.annotation.DateField;
import com.melnoro.baseUtil.annotation.EnumFiled;
import com.melnoro.baseUtil.annotation.ExcelFiled;
import com.melnoro.baseUtil.annotation.IfElseFiled;
import com.melnoro.baseUtil.annotation.Map;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stateless holder of static export methods; the logger is its only field.
 */
public class DataExcelParser {

    private static final Log log = LogFactory.getLog(DataExcelParser.class);

    /**
     * 解析bean对象
     */
    public static String parseObject(String directory, List list) {
        // A null or empty list returns null before any file name is made or any file is written.
        if (list == null || list.size() == 0) {
            return null;
        }
        int rowNum = 0;
        int columnNum = 0;
        // Header columns come only from the first element's class; each later element is read
        // through its own class's declared fields in the row loop.
        Object head = list.get(0);
        // titles is never filled, so header text travels as ordinary cells in bodyList at row 0,
        // told apart only by the cell_header style.
        List<String> titles = new ArrayList<>();
        List<ExcelCellData> bodyList = new ArrayList<>();
        // getDeclaredFields returns only fields declared in this class, including private ones but
        // not inherited ones, so superclass fields never appear here.
        Field[] fields = head.getClass().getDeclaredFields();
        //处理表头
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Needed so that field.get can read private fields in the row loop; without it, those
            // reads throw IllegalAccessException, which is only logged.
            field.setAccessible(true);
            Annotation[] annotations = field.getDeclaredAnnotations();
            // The header loop has no break, so each recognized annotation on a field adds its own
            // header column.
            for (Annotation annotation : annotations) {
                if (annotation instanceof ExcelFiled) {
                    ExcelFiled excelFiled = (ExcelFiled) annotation;
                    // Post-increment places the first header at column 0 and leaves columnNum at
                    // the total header column count once the loop ends.
                    ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, excelFiled.name(), true);
                    cell.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    bodyList.add(cell);
                }
                if (annotation instanceof DateField) {
                    DateField dateField = (DateField) annotation;
                    ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, dateField.name(), true);
                    cell.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    bodyList.add(cell);
                }
                if (annotation instanceof EnumFiled) {
                    EnumFiled enumFiled = (EnumFiled) annotation;
                    ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, enumFiled.name(), true);
                    cell.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    bodyList.add(cell);
                }
                if (annotation instanceof IfElseFiled) {
                    IfElseFiled ifElseFiled = (IfElseFiled) annotation;
                    ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, ifElseFiled.name(), true);
                    cell.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    bodyList.add(cell);
                }
            }
        }

        //处理其余每行记录
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            Field[] beanFields = obj.getClass().getDeclaredFields();
            // The column resets for every element, and rowNum rises before any cell is added, so
            // element i lands on row i + 1, directly below header row 0.
            columnNum = 0;
            rowNum++;
            for (int j = 0; j < beanFields.length; j++) {
                Field field = beanFields[j];
                field.setAccessible(true);
                Annotation[] annotations = field.getDeclaredAnnotations();
                // The try wraps a single field, so a failed read logs the error and the loop moves
                // on to the next field of the same row.
                try {
                    for (Annotation annotation : annotations) {
                        //字符串和数字原样输出
                        if (annotation instanceof ExcelFiled) {
                            ExcelFiled excelFiled = (ExcelFiled) annotation;
                            //添加本行的内容值
                            ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, field.get(obj), true);
                            cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            bodyList.add(cell);
                            break;
                        }

                        if (annotation instanceof DateField) {
                            DateField dateField = (DateField) annotation;
                            Object value = field.get(obj);
                            // A null or non-Date value fails this test and is written as-is in the
                            // else branch; only real Date values are formatted with the
                            // annotation's datePattern.
                            if (value instanceof Date) {
                                Date val = (Date) value;
                                String valStr = DateTimeUtils.getDateTimeToString(val, dateField.datePattern());
                                //添加本行的内容值
                                ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, valStr, true);
                                cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                bodyList.add(cell);
                                break;
                            } else {
                                //添加本行的内容值
                                ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, value, true);
                                cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                bodyList.add(cell);
                                break;
                            }
                        }
                        // The first entry whose k equals the field value replaces it with that
                        // entry's v. With three entries where the second matches, the loop stops
                        // at the second. A value matching no entry, null included, is written
                        // unchanged. This branch has no break, so later annotations on the same
                        // field are still processed.
                        if (annotation instanceof EnumFiled) {
                            EnumFiled enumFiled = (EnumFiled) annotation;
                            Object value = field.get(obj);
                            Map[] maps = enumFiled.keyValueMap();
                            for (Map map : maps) {
                                if (map.k().equals(value)) {
                                    value = map.v();
                                    break;
                                }
                            }
                            //添加本行的内容值
                            ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, value, true);
                            cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            bodyList.add(cell);
                        }
                        if (annotation instanceof IfElseFiled) {
                            IfElseFiled elseFiled = (IfElseFiled) annotation;
                            Object value = field.get(obj);
                            // Calling equals on ifKey means a null field value never throws and
                            // always yields elseValue. The cell always holds one of the
                            // annotation's two strings, never the raw value.
                            String finalV = elseFiled.ifKey().equals(value) ? elseFiled.ifValue() : elseFiled.elseValue();
                            //添加本行的内容值
                            ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, finalV, true);
                            cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            bodyList.add(cell);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // Both catches only log, so the export goes on and still produces a file.
                    log.error(e);
                } catch (IllegalAccessException e) {
                    log.error(e);
                }
            }
        }
        // The name joins the current time down to milliseconds with six random characters, so two
        // exports in the same millisecond still get different names as long as the random parts
        // differ.
        String fileName = DateTimeUtils.getDateTimeToString(DateTimeUtils.getNowDate(), "yyyyMMddHHmmssSSS") + RandomUtil.genRandomString(6) + ".xlsx";
        // No separator is inserted, so directory must already end with one. The returned name is
        // relative to that directory.
        ExcelUtils.createX(directory + fileName, null, titles, bodyList);
        return fileName;
    }

    /**
     * 解析bean对象（包含父类字段）
     */
    public static String parseSuperObject(String directory, List list) {
        // Same flow as parseObject, extended by one level of inheritance, but only ExcelFiled,
        // DateField and EnumFiled are recognized here. IfElseFiled fields produce no header and no
        // cell. Null or empty input still returns null.
        if (list == null || list.size() == 0) {
            return null;
        }
        int rowNum = 0;
        int columnNum = 0;
        Object head = list.get(0);
        List<String> titles = new ArrayList<>();
        List<ExcelCellData> bodyList = new ArrayList<>();
        Field[] fields = head.getClass().getDeclaredFields();
        //本类字段的表头列数，父类字段从该列开始写入
        int num = 0;
        //处理表头
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            Annotation[] annotations = field.getDeclaredAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof ExcelFiled) {
                    ExcelFiled excelFiled = (ExcelFiled) annotation;
                    ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, excelFiled.name(), true);
                    cell.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    bodyList.add(cell);
                }
                if (annotation instanceof DateField) {
                    DateField dateField = (DateField) annotation;
                    ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, dateField.name(), true);
                    cell.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    bodyList.add(cell);
                }
                if (annotation instanceof EnumFiled) {
                    EnumFiled enumFiled = (EnumFiled) annotation;
                    ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, enumFiled.name(), true);
                    cell.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    bodyList.add(cell);
                }
            }
        }

        // With two annotated own fields, the own headers take columns 0 and 1, num becomes 2, and
        // three annotated superclass fields then take columns 2, 3 and 4.
        num = columnNum;
        //获取父类的字段
        Field[] fields1 = head.getClass().getSuperclass().getDeclaredFields();
        for (int i = 0; i < fields1.length; i++) {
            Field field = fields1[i];
            field.setAccessible(true);
            Annotation[] annotations = field.getDeclaredAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof ExcelFiled) {
                    ExcelFiled excelFiled = (ExcelFiled) annotation;
                    ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, excelFiled.name(), true);
                    cell.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    bodyList.add(cell);
                }
                if (annotation instanceof DateField) {
                    DateField dateField = (DateField) annotation;
                    ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, dateField.name(), true);
                    cell.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    bodyList.add(cell);
                }
                if (annotation instanceof EnumFiled) {
                    EnumFiled enumFiled = (EnumFiled) annotation;
                    ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, enumFiled.name(), true);
                    cell.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    bodyList.add(cell);
                }
            }
        }
        //处理其余每行记录
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            Field[] beanFields = obj.getClass().getDeclaredFields();
            columnNum = 0;
            rowNum++;
            for (int j = 0; j < beanFields.length; j++) {
                Field field = beanFields[j];
                field.setAccessible(true);
                Annotation[] annotations = field.getDeclaredAnnotations();
                try {
                    for (Annotation annotation : annotations) {
                        //字符串和数字原样输出
                        if (annotation instanceof ExcelFiled) {
                            ExcelFiled excelFiled = (ExcelFiled) annotation;
                            //添加本行的内容值
                            ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, field.get(obj), true);
                            cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            bodyList.add(cell);
                            break;
                        }

                        if (annotation instanceof DateField) {
                            DateField dateField = (DateField) annotation;
                            Object value = field.get(obj);
                            if (value instanceof Date) {
                                Date val = (Date) value;
                                String valStr = DateTimeUtils.getDateTimeToString(val, dateField.datePattern());
                                //添加本行的内容值
                                ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, valStr, true);
                                cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                bodyList.add(cell);
                                break;
                            } else {
                                //添加本行的内容值
                                ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, value, true);
                                cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                bodyList.add(cell);
                                break;
                            }
                        }
                        if (annotation instanceof EnumFiled) {
                            EnumFiled enumFiled = (EnumFiled) annotation;
                            Object value = field.get(obj);
                            Map[] maps = enumFiled.keyValueMap();
                            for (Map map : maps) {
                                if (map.k().equals(value)) {
                                    value = map.v();
                                    break;
                                }
                            }
                            //添加本行的内容值
                            ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, value, true);
                            cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            bodyList.add(cell);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    log.error(e);
                } catch (IllegalAccessException e) {
                    log.error(e);
                }
            }
        }

        // Second body pass: rowNum restarts at 0 and rises once per element, so element i's
        // superclass cells land on the same row i + 1 as its own cells. In the example above,
        // element 0 gets own cells at (1,0) and (1,1) and superclass cells at (1,2) through (1,4).
        rowNum = 0;
        //处理每行记录的父类字段
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            // Taken from each element's own class rather than from the first element's class, so
            // the values come from that element's direct superclass.
            Field[] Sfields = obj.getClass().getSuperclass().getDeclaredFields();
            rowNum++;
            // Superclass cells start at column num, the number of header columns of the class's own
            // fields.
            columnNum = num;
            for (int j = 0; j < Sfields.length; j++) {
                Field field = Sfields[j];
                field.setAccessible(true);
                Annotation[] annotations = field.getDeclaredAnnotations();
                try {
                    for (Annotation annotation : annotations) {
                        //字符串和数字原样输出
                        if (annotation instanceof ExcelFiled) {
                            ExcelFiled excelFiled = (ExcelFiled) annotation;
                            //添加本行的内容值
                            ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, field.get(obj), true);
                            cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            bodyList.add(cell);
                            break;
                        }

                        if (annotation instanceof DateField) {
                            DateField dateField = (DateField) annotation;
                            Object value = field.get(obj);
                            if (value instanceof Date) {
                                Date val = (Date) value;
                                String valStr = DateTimeUtils.getDateTimeToString(val, dateField.datePattern());
                                //添加本行的内容值
                                ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, valStr, true);
                                cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                bodyList.add(cell);
                                break;
                            } else {
                                //添加本行的内容值
                                ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, value, true);
                                cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                bodyList.add(cell);
                                break;
                            }
                        }
                        if (annotation instanceof EnumFiled) {
                            EnumFiled enumFiled = (EnumFiled) annotation;
                            Object value = field.get(obj);
                            Map[] maps = enumFiled.keyValueMap();
                            for (Map map : maps) {
                                if (map.k().equals(value)) {
                                    value = map.v();
                                    break;
                                }
                            }
                            //添加本行的内容值
                            ExcelCellData cell = new ExcelCellData(rowNum, columnNum++, value, true);
                            cell.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            bodyList.add(cell);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    log.error(e);
                } catch (IllegalAccessException e) {
                    log.error(e);
                }
            }
        }
        // Same naming and writing as in parseObject; the bodyList passed here mixes own-field and
        // superclass cells, and each cell carries its own row and column.
        String fileName = DateTimeUtils.getDateTimeToString(DateTimeUtils.getNowDate(), "yyyyMMddHHmmssSSS") + RandomUtil.genRandomString(6) + ".xlsx";
        ExcelUtils.createX(directory + fileName, null, titles, bodyList);
        return fileName;
    }
}
